/*
 * Caches one agent row's child views so that binding a recycled row skips findViewById.
 * AgentListAdapter fills these fields once per inflated row.
 */
package com.ixrorix.pasd;

import android.widget.Button;
import android.widget.TextView;

final class AgentViewHolder {
    TextView titleView;
    TextView addressView;
    TextView integrationView;
    TextView priceView ;
    Button actionButton ;
    final AgentListAdapter adapter;
    
    AgentViewHolder(AgentListAdapter agentListAdapter) {
        this.adapter = agentListAdapter;
    }
}
