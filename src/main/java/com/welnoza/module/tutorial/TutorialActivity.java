/*
 * Runs a four-page tutorial carousel. onCreate saves a preference flag, binds the carousel and
 * registers a listener that the carousel calls for each page's view. setLayoutAccordingToPosition
 * builds that view: it picks an image by position and shows the next button only on the last page,
 * whose click opens DashActivity.
 */
package com.welnoza.module.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

public class TutorialActivity extends BaseActivity {

    @BindView(R.id.carouselView_Tutorial)
    CarouselView carouselViewTutorial;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);

        // The flag is written as strings each time this screen is created.
        AppClass.appPreferance.storeDataIntoPreFerance("IS_APP_INSTALLED", "1");
        // Pages run from 0 to 3, so this count must match the switch cases and the last-page check
        // below.
        carouselViewTutorial.setPageCount(4);
        carouselViewTutorial.setViewListener(new ViewListener() {
            @Override
            public View setViewForPosition(int position) {

                return setLayoutAccordingToPosition(position);
            }
        });
    }


    private View setLayoutAccordingToPosition(final int position) {

        // A new view with no parent is inflated for every position, so pages never share widgets.
        View carouselView = getLayoutInflater().inflate(R.layout.fragment_tutorial_thired, null);

        final TextView txtNext;
        ImageView imgImage;


        txtNext = (TextView) carouselView.findViewById(R.id.txt_Tutorial_next);
        imgImage = (ImageView) carouselView.findViewById(R.id.img_Tutorial_image);


        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(JsSystemHelper.getIntentWithClearTop(TutorialActivity.this, DashActivity.class));

            }
        });


        // Only position 3, the last of four, shows the button; INVISIBLE keeps its space so the
        // page layout does not shift.
        if (position == 3) {
            txtNext.setVisibility(View.VISIBLE);

        } else {
            txtNext.setVisibility(View.INVISIBLE);

        }

        switch (position) {

            case 0:
                imgImage.setImageResource(R.drawable.tut_one);

                break;
            case 1:
                imgImage.setImageResource(R.drawable.tut_two);
                break;
            case 2:
                imgImage.setImageResource(R.drawable.tut_three);
                break;

            case 3:
                imgImage.setImageResource(R.drawable.tut_four);
                break;
        }


        return carouselView;
    }


}
