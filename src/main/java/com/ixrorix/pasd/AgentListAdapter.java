/*
 * Binds agent beans to list rows with a cached view holder. A new row is inflated once and its
 * child views are stored in its tag, and a recycled row reuses that holder. Each bind rewrites
 * every text, the button background and the button's click listener, so a recycled row never keeps
 * data from its previous agent. The interaction sits on the action button, through
 * AgentItemClickListener, not on the row itself.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.AgentBean;

final class AgentListAdapter extends GenericListAdapter<AgentBean> {
    /**
     * AgentItemClickListener reads this to start activities from the fragment.
     */
    final AgentListFragment host;

    AgentListAdapter(AgentListFragment agentListFragment, Context context) {
        super(context);
        host = agentListFragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AgentViewHolder holder = null;
        AgentBean ab = items.get(position);
        // Only a new row pays for inflation and the findViewById lookups. The holder stored in the
        // tag is what lets the else branch skip them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bootstrap_agent_list_item, null);
            holder = new AgentViewHolder(this);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.bootstrap_agent_item_title);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.bootstrap_agent_item_address);
            holder.integrationView = (TextView) convertView
                    .findViewById(R.id.bootstrap_agent_item_integration);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.bootstrap_agent_common_price);
            holder.actionButton = (Button) convertView
                    .findViewById(R.id.bootstrap_agency_list_item_button);
            convertView.setTag(holder);
        } else {
            holder = (AgentViewHolder) convertView.getTag();
        }
        holder.titleView.setText(ab.getName());
        holder.addressView.setText( "地址 : " + ab.getAddress());
        holder.integrationView.setText(ab.getIntegration() + "积分");
        holder.priceView.setText("原价 : " + ab.getPrice() + "元");
        // Strike-through is added to the paint's other flags.
        holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The type picks the second line and the button art. Type "1" shows the points with the
        // order drawable; any other type shows the remark text with the handle drawable.
        if("1".equals(ab.getType())){
            holder.integrationView.setText(ab.getIntegration() + "积分");
            holder.actionButton.setBackgroundResource(R.drawable.shop_order);
        }else{
            holder.integrationView.setText(""+ab.getBeizhu());
            holder.actionButton.setBackgroundResource(R.drawable.shop_handle);
        }
        // A new listener on each bind ties the button to this position's bean, so a recycled row
        // acts on the agent it now shows.
        holder.actionButton.setOnClickListener(new AgentItemClickListener(this, ab));
        return convertView;
    }

    /**
     * Row clicks are left with no action; only the button responds.
     */
    @Override
    public final void onItemClick(AdapterView<?> parentView, View view, int position,
            long id) {
    }

}
