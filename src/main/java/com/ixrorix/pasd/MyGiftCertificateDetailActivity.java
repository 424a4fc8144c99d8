/*
 * Shows one gift certificate. onCreate takes an image address and an HTML description from the
 * launching intent, loads the image into the background view with the same placeholder for loading
 * and for failure, and renders the description as styled text.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

public class MyGiftCertificateDetailActivity extends BaseActivity {

	private ImageView imageView;
	private TextView descView;
	
	private String imageUrl = "";
	private String description = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_gift_certificate_detail_activity);
		
		// getStringExtra returns null when a key is missing, so a missing extra replaces the
		// empty-string defaults with null.
		imageUrl = this.getIntent().getStringExtra("img");
		description = this.getIntent().getStringExtra("des");
		
		imageView = (ImageView) this.findViewById(R.id.ivGiftCertificateDetailBg);
		descView = (TextView) this.findViewById(R.id.tvGiftCertificateDetailDesc);
		
		xUtils.configDefaultLoadingImage(R.drawable.default_avatar_image);
		xUtils.configDefaultLoadFailedImage(R.drawable.default_avatar_image);
		xUtils.display(imageView, imageUrl);
		
		descView.setText(Html.fromHtml(description));
		
	}
	
	
}
