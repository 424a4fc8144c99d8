// Stands in for UMeng community's CommUser: a community user.
package com.umeng.comm.core.beans;

/**
 * Has only an id; UMeng's CommUser also carries profile data such as a name.
 */
public class CommUser {
    public String id;
}
