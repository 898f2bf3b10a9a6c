/*
 * Shows one speaker's photo, name, designation and bio. The starting Intent must carry an
 * EventModal.Speakers as JSON under "SPEAKER_MODAL". initialize parses it with Gson and runs after
 * setContentView and ButterKnife.bind, so the views exist before they are filled.
 */
package com.welnoza.module.mdsevent;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

public class SpeakerDetailActivity extends BaseActivity {

    @BindView(R.id.img_SpeakerDetail_image)
    ImageView imgSpeakerDetailImage;
    @BindView(R.id.txt_rowSpekerEventDetail_name)
    TextView txtRowSpekerEventDetailName;
    @BindView(R.id.txt_rowSpekerEventDetail_degree)
    TextView txtRowSpekerEventDetailDegree;
    @BindView(R.id.txt_EventDetyail_descriptionText)
    TextView txtEventDetyailDescriptionText;

    private EventModal.Speakers speakers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_detail);
        // Binding must follow setContentView, because the lookup searches the window's decor view.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        // Parsed before the views are filled, since every line that fills a view below reads from
        // this object.
        speakers = new Gson().fromJson(getIntent().getStringExtra("SPEAKER_MODAL"), EventModal.Speakers.class);
        new ToolbarOne(this, getString(R.string.speaker), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Glide loads the photo into the image view, tied to this activity's lifecycle.
        Glide.with(this).load(speakers.getPhoto()).into(imgSpeakerDetailImage);
        txtRowSpekerEventDetailName.setText(speakers.getName());
        txtRowSpekerEventDetailDegree.setText(speakers.getDesignation());
        txtEventDetyailDescriptionText.setText(speakers.getBio());
    }
}
