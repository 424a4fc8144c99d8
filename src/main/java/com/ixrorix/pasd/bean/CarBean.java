/*
 * Holds four string fields, PPMC, FirstKey, CXIZWMC and id, with plain accessors. The setters take
 * lower-camel parameter names but write to the fields as spelled.
 */
package com.ixrorix.pasd.bean;

public class CarBean extends BaseBean {
    private String PPMC;
    private String FirstKey;
    private String CXIZWMC;
    private String id;

    public String getPPMC() {
        return PPMC;
    }

    public void setPPMC(String pPMC) {
        PPMC = pPMC;
    }

    public String getFirstKey() {
        return FirstKey;
    }

    public void setFirstKey(String firstKey) {
        FirstKey = firstKey;
    }

    public String getCXIZWMC() {
        return CXIZWMC;
    }

    public void setCXIZWMC(String cXIZWMC) {
        CXIZWMC = cXIZWMC;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
