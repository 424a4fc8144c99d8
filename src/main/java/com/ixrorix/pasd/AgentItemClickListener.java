/*
 * Handles a tap on an agent row's action button. An agent whose type is "1" opens
 * AgentDetialActivity, with the bean passed as the "data" extra. Any other type opens the phone
 * dialer with the agent's number filled in.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrorix.pasd.bean.AgentBean;

final class AgentItemClickListener implements View.OnClickListener {
    final AgentListAdapter adapter;
    private final AgentBean agent;

    AgentItemClickListener(AgentListAdapter agentListAdapter, AgentBean agentBean) {
        this.adapter = agentListAdapter;
        this.agent = agentBean;
    }

    @Override
    public final void onClick(View v) {
        // Putting the constant first means a null type does not throw; it takes the dialing branch
        // instead.
        if ("1".equals(this.agent.getType() )) {
        	Intent intent = new Intent(this.adapter.host.activity, AgentDetialActivity.class) ;
            intent.putExtra("data", agent);
            this.adapter.host.startActivity(intent);
        }else{
             Intent intent = new Intent();        
             intent.setAction(Intent.ACTION_DIAL);    
             // ACTION_DIAL only fills in the dialer and does not place the call. A null phone
             // becomes the text "tel:null".
             intent.setData(Uri.parse("tel:"+agent.getPhone()));    
             this.adapter.host.startActivity(intent); 
        }
    }
}
