/*
 * Binds MessageVO rows for SystemMessageListFragment: each row shows date, title and summary, plus
 * a cover image when the message has an image address. Rows are recycled through a
 * SystemMessageViewHolder kept in the view's tag. The cover area is sized from the fragment's
 * screenWidth and loaded through XUtilsHolder with a banner placeholder.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.MessageVO;
import com.ixrorix.pasd.util.XUtilsHolder;

import java.util.List;

final class SystemMessageAdapter extends BaseAdapter
{
  final SystemMessageListFragment fragment;
  /**
   * The constructor assigns the list it is given without copying it, so getCount follows whatever
   * is added to that list.
   */
  private List<MessageVO> messages;
  private Context context;

  public SystemMessageAdapter(SystemMessageListFragment fragment, List messages, Context context)
  {
    this.fragment = fragment;
    this.messages = messages;
    this.context = context;
  }

  @Override
  public final int getCount()
  {
    return this.messages.size();
  }

  @Override
  public final Object getItem(int position)
  {
    while (true) {}
  }

  @Override
  public final long getItemId(int position)
  {
    // The row position doubles as its id.
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    SystemMessageViewHolder holder;
    // A new row is inflated and its views looked up once; a recycled row takes them from its tag.
    if (view == null) {
      holder = new SystemMessageViewHolder(this);
      // Inflated with no parent, so the XML root's layout_ attributes are not applied.
      view = LayoutInflater.from(this.context).inflate(R.layout.message_center_pop_recomm_item, null);

      holder.dateView = ((TextView)view.findViewById(R.id.msg_date));

      holder.titleView = ((TextView)view.findViewById(R.id.msg_title));

      holder.coverImage = ((ImageView)view.findViewById(R.id.msg_cover));

      holder.summaryView = ((TextView)view.findViewById(R.id.msg_summary));

      holder.imageContainer = ((LinearLayout)view.findViewById(R.id.msg_image_box));

      view.setTag(holder);
    }
    else
    {
      holder = (SystemMessageViewHolder)view.getTag();
    }

    MessageVO message = this.messages.get(position);
    holder.dateView.setText(message.getIssueTime());
    holder.dateView.setText(message.getIssueTime());
    holder.titleView.setText(message.getTitle());
    holder.summaryView.setText(message.getSummary());

    String img = message.getImg();
    // An image is treated as missing when the address is null, empty or the literal text "null".
    if ((img != null) && (!"".equals(img)) && (!"null".equals(img)))
    {
      // image area keeps a 526:242 aspect ratio within the padded screen width
      double d = (double)this.fragment.screenWidth - this.fragment.getResources().getDimension(R.dimen.activity_horizontal_margin) - this.fragment.getResources().getDimension(R.dimen.activity_margin);

      // For a width of 1000 px the height is (int)(1000 / 526.0 * 242.0) = 460.
      holder.imageContainer.setLayoutParams(new LinearLayout.LayoutParams((int)d, (int)(d / 526.0D * 242.0D)));

      // Both placeholders are set before display so that this load uses the banner image while
      // loading and on failure.
      XUtilsHolder.getInstance(this.fragment.getActivity()).configDefaultLoadFailedImage(R.drawable.banner_empty);
      XUtilsHolder.getInstance(this.fragment.getActivity()).configDefaultLoadingImage(R.drawable.banner_empty);
      XUtilsHolder.getInstance(this.fragment.getActivity()).display(holder.coverImage, message.getImg());
    }
    else
    {
      // a reused row drops the cover and size of the message it showed before
      holder.coverImage.setImageDrawable(null);
      holder.imageContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
    return view;
  }
}
