/*
 * Shows one event whose data arrives as JSON in the "EVENT_MODAL" intent extra: a header image
 * with a blurred copy, the title, dates, a price or free label, seats, venue, the registration
 * close date, the description, a list of learning points and a horizontal list of speakers.
 * onCreate and onNewIntent both call initialize, which parses the extra into eventModal; the app
 * bar listener, the countdown runnable, both adapters and the click handler all read that field
 * later. A runnable posted on countdownHandler refreshes a days/hours/minutes/seconds countdown
 * until the start time passes, and onDestroy drops it. The register, enroll and buy buttons either
 * ask the user to log in or open the registration screen with the same model.
 */
package com.welnoza.module.mdsevent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

public class MDSEventDetailActivity extends BaseActivity {


    @BindView(R.id.collapsingToolbarLayout_EventDetyail)
    CollapsingToolbarLayout collapsingToolbarLayoutEventDetyail;
    @BindView(R.id.appbar_EventDetyail)
    AppBarLayout appbarEventDetyail;
    @BindView(R.id.txt_EventDetyail_title)
    TextView txtEventDetyailTitle;
    @BindView(R.id.txt_EventDetyail_dateAndTime)
    TextView txtEventDetyailDateAndTime;
    @BindView(R.id.txt_EventDetyail_free)
    TextView txtEventDetyailFree;
    @BindView(R.id.fram_EventDetyail_playVideo)
    FrameLayout framEventDetyailPlayVideo;
    @BindView(R.id.img_EventDetyail_headerBlurry)
    ImageView imgEventDetyailHeaderBlurry;
    @BindView(R.id.txt_EventDetyail_price)
    TextView txtEventDetyailPrice;
    @BindView(R.id.txt_EventDetyail_priceOrignol)
    TextView txtEventDetyailPriceOrignol;
    @BindView(R.id.txt_EventDetyail_priceBottom)
    TextView txtEventDetyailPriceBottom;
    @BindView(R.id.txt_EventDetyail_priceOrignolBottom)
    TextView txtEventDetyailPriceOrignolBottom;
    @BindView(R.id.txt_EventDetyail_priceBottomfree)
    TextView txtEventDetyailPriceBottomfree;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_Toolbar_left)
    ImageView imgToolbarLeft;
    @BindView(R.id.txt_Toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.txt_EventDetyail_days)
    TextView txtEventDetyailDays;
    @BindView(R.id.txt_EventDetyail_hours)
    TextView txtEventDetyailHours;
    @BindView(R.id.txt_EventDetyail_minutes)
    TextView txtEventDetyailMinutes;
    @BindView(R.id.txt_EventDetyail_second)
    TextView txtEventDetyailSecond;
    @BindView(R.id.txt_EventDetyail_seets)
    TextView txtEventDetyailSeets;
    @BindView(R.id.img_EventDetyail_playThumb)
    ImageView imgEventDetyailPlayThumb;
    @BindView(R.id.txt_EventDetyail_dateFromTo)
    TextView txtEventDetyailDateFromTo;
    @BindView(R.id.txt_EventDetyail_vanue)
    TextView txtEventDetyailVanue;
    @BindView(R.id.txt_EventDetyail_expirDate)
    TextView txtEventDetyailExpirDate;
    @BindView(R.id.txt_EventDetyail_descriptionText)
    TextView txtEventDetyailDescriptionText;
    @BindView(R.id.resView_WhatWillLern)
    RecyclerView resViewWhatWillLern;
    @BindView(R.id.resView_Speaker)
    RecyclerView resViewSpeaker;
    @BindView(R.id.txt_EventDetyail_showMore)
    TextView txtEventDetyailShowMore;
    @BindView(R.id.rel_EventDetyail_register)
    RelativeLayout relEventDetyailRegister;
    @BindView(R.id.progressBar_EventDetyail_register)
    ProgressBar progressBarEventDetyailRegister;
    @BindView(R.id.btn_EventDetyail_register)
    Button btnEventDetyailRegister;
    @BindView(R.id.fl_EventDetyail_buyNowBottom)
    FrameLayout flEventDetyailBuyNowBottom;
    @BindView(R.id.progressBar_EventDetyail_buyNowBottom)
    ProgressBar progressBarEventDetyailBuyNowBottom;
    @BindView(R.id.btn_EventDetyail_buyNowBottom)
    Button btnEventDetyailBuyNowBottom;
    @BindView(R.id.card_EventDetyail_days)
    CardView cardEventDetyailDays;

    @BindView(R.id.emptyView_EventDetail)
    TextView emptyViewEventDetail;

    @BindView(R.id.card_EventDetyail_enrollNowBottom)
    CardView cardEventDetyailEnrollNowBottom;

    /**
     * Written only by initialize from the latest intent. Listeners, adapters and the countdown
     * read it lazily, so they always see the model of the most recent initialize call.
     */
    private EventModal eventModal;

    /**
     * Owns the countdown callbacks so that onDestroy can remove them. It is created with the
     * activity, so its callbacks run on the thread that builds the activity and may touch views.
     */
    private final Handler countdownHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_d_s_event_detail);
        // Must follow setContentView so the annotated fields resolve against this layout;
        // initialize dereferences them immediately.
        ButterKnife.bind(this);
        initialize(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initialize(intent);

    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback on this handler, including the self-reposting countdown
        // runnable, which would otherwise keep writing to views after the activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initialize(Intent intent) {
        if (Build.VERSION.SDK_INT > 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        // Precondition: the extra must hold EventModal JSON. Everything below dereferences the
        // result and its getters without null checks.
        eventModal = new Gson().fromJson(intent.getStringExtra("EVENT_MODAL"), EventModal.class);

        appbarEventDetyail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is fully expanded and minus the total scroll
                // range when it is fully collapsed. For example, with a range of 400 the title
                // appears only at an offset of -400; every other offset clears it.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Collapsed
                    txtToolbarTitle.setText(eventModal.getTitle());

                } else if (verticalOffset == 0) {
                    // Expanded
                    txtToolbarTitle.setText("");


                } else {

                    txtToolbarTitle.setText("");

                }
            }
        });


        // The image is loaded as a Bitmap so the same bitmap can feed both the thumbnail and the
        // blurred header. The blur is posted 200 ms later on a fresh Handler, not on
        // countdownHandler, so onDestroy does not cancel it.
        Glide.with(MDSEventDetailActivity.this).load(eventModal.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imgEventDetyailPlayThumb.setImageBitmap(resource);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Blurry.with(MDSEventDetailActivity.this)
                                .from(resource)

                                .into(imgEventDetyailHeaderBlurry);
                    }
                }, 200);


            }
        });

        txtEventDetyailTitle.setText(eventModal.getTitle());
        // Converts the server's "yyyy-MM-dd HH:mm:ss" start date to a month name, day and 12-hour
        // time with AM/PM, using the same conversion as the from–to line below.
        txtEventDetyailDateAndTime.setText(JsSystemHelper.changeDateFormate(eventModal.getStart_date(), "yyyy-MM-dd HH:mm:ss", "MMMM dd hh:mm a"));

        // This is an exact, case-sensitive match on "Free". Any other type text is treated as
        // paid.
        if (eventModal.getType().equals("Free")) {

            txtEventDetyailFree.setVisibility(View.VISIBLE);
            txtEventDetyailPriceBottomfree.setVisibility(View.VISIBLE);
            txtEventDetyailPrice.setVisibility(View.GONE);
            txtEventDetyailPriceBottom.setVisibility(View.GONE);
            txtEventDetyailPriceOrignolBottom.setVisibility(View.GONE);
        } else {

            txtEventDetyailFree.setVisibility(View.GONE);
            txtEventDetyailPriceBottomfree.setVisibility(View.GONE);
            txtEventDetyailPrice.setVisibility(View.VISIBLE);
            txtEventDetyailPriceBottom.setVisibility(View.VISIBLE);
            // The bottom original-price text is hidden in both branches. The price is the rupee
            // string resource followed directly by the price text.
            txtEventDetyailPriceOrignolBottom.setVisibility(View.GONE);

            txtEventDetyailPrice.setText(String.format("%s%s", getString(R.string.ruppy), eventModal.getPrice()));
            txtEventDetyailPriceBottom.setText(String.format("%s%s", getString(R.string.ruppy), eventModal.getPrice()));


        }
        // Sets the initial state before the first countdown tick. If the start has passed, all
        // action views and the countdown card are hidden and the empty view shows its layout text.
        // Otherwise, if is_register is "1", the actions are hidden but the countdown stays visible
        // and the empty view says the user is already registered. The elapsed-start check wins
        // over the registered check. A ParseException leaves the layout defaults untouched.
        try {
            // SimpleDateFormat parses in the device's default time zone, so the start instant
            // depends on that zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date mDate = sdf.parse(eventModal.getStart_date());
            long timeInMilliseconds = mDate.getTime();

            long diff = timeInMilliseconds - System.currentTimeMillis();

            if (diff <= 0) {
                relEventDetyailRegister.setVisibility(View.GONE);
                flEventDetyailBuyNowBottom.setVisibility(View.GONE);
                cardEventDetyailDays.setVisibility(View.GONE);
                emptyViewEventDetail.setVisibility(View.VISIBLE);
                cardEventDetyailEnrollNowBottom.setVisibility(View.GONE);
            } else if (eventModal.getIs_register().equals("1")) {
                relEventDetyailRegister.setVisibility(View.GONE);
                flEventDetyailBuyNowBottom.setVisibility(View.GONE);
                cardEventDetyailEnrollNowBottom.setVisibility(View.GONE);
                emptyViewEventDetail.setVisibility(View.VISIBLE);
                emptyViewEventDetail.setText(getString(R.string.alrady_registered_to_event));
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Countdown to the event start, refreshed every 500 ms until it is reached
        final Handler handler = countdownHandler;
        // The first tick runs 500 ms after initialize. Each tick re-parses the start date and
        // recomputes the difference from the wall clock, so scheduling delays do not accumulate
        // into the displayed time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    Date mDate = sdf.parse(eventModal.getStart_date());
                    long timeInMilliseconds = mDate.getTime();

                    long diff = timeInMilliseconds - System.currentTimeMillis();
                    // Each unit is the total in that unit minus what the larger units already
                    // cover. For example, diff = 93,784,000 ms gives 93,784 s: days = 1; hours =
                    // 26 - 24 = 2; minutes = 1563 - 1560 = 3; seconds = 93784 - 93780 = 4. Integer
                    // division truncates toward zero, so a diff between -999 and 0 shows all
                    // zeros.
                    long seconds = diff / 1000;

                    int days = (int) TimeUnit.SECONDS.toDays(seconds);
                    long hours = TimeUnit.SECONDS.toHours(seconds) - (days * 24);
                    long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
                    long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);


                    txtEventDetyailDays.setText(days + "");
                    txtEventDetyailHours.setText(hours + "");
                    txtEventDetyailMinutes.setText(minute + "");
                    txtEventDetyailSecond.setText(second + "");

                    // When the start is reached, the runnable stops reposting itself and hides the
                    // same views as the initial check. It leaves the empty view's text alone, so
                    // an already-registered message set earlier stays. Any exception in a tick
                    // also ends the countdown, because the repost is skipped.
                    if (diff <= 0) {
                        relEventDetyailRegister.setVisibility(View.GONE);
                        flEventDetyailBuyNowBottom.setVisibility(View.GONE);
                        cardEventDetyailDays.setVisibility(View.GONE);
                        emptyViewEventDetail.setVisibility(View.VISIBLE);
                        cardEventDetyailEnrollNowBottom.setVisibility(View.GONE);

                    } else {
                        handler.postDelayed(this, 500);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, 500);

        txtEventDetyailSeets.setText(String.format("%s Seats", eventModal.getMax_seats()));
        // The start and end dates share the same input and output patterns, so the range reads as
        // two month-day-time values joined by a dash.
        String start_date = JsSystemHelper.changeDateFormate(eventModal.getStart_date(), "yyyy-MM-dd HH:mm:ss", "MMMM dd hh:mm a");
        String end_date = JsSystemHelper.changeDateFormate(eventModal.getEnd_date(), "yyyy-MM-dd HH:mm:ss", "MMMM dd hh:mm a");
        txtEventDetyailDateFromTo.setText(String.format("%s - %s", start_date, end_date));
        txtEventDetyailVanue.setText(String.format("Venue : %s", eventModal.getVenue_name()));

        // The registration deadline comes as a date-only "yyyy-MM-dd" string and is shown as day,
        // short month and year, unlike the start and end values.
        String endDate = JsSystemHelper.changeDateFormate(eventModal.getRegistartion_last_date(), "yyyy-MM-dd", "dd MMM yyyy");

        txtEventDetyailExpirDate.setText(String.format("Registration : %s", endDate));

        // The HTML description is reduced to plain text. Its line limit comes from the layout and
        // is lifted by the show-more click.
        txtEventDetyailDescriptionText.setText(JsSystemHelper.html2text(eventModal.getDescription()));


        // A staggered grid with a single vertical span lays the items out as a plain one-column
        // list.
        resViewWhatWillLern.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        resViewWhatWillLern.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

                // The row is inflated with the RecyclerView's context and is not attached, because
                // RecyclerView attaches rows itself. The holder keeps no fields, so
                // onBindViewHolder looks views up on every bind.
                View inflate = getLayoutInflater().from(viewGroup.getContext()).inflate(R.layout.row_whatwillillearn, viewGroup, false);

                return new RecyclerView.ViewHolder(inflate) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

                TextView txtRowWhatWillILearn = viewHolder.itemView.findViewById(R.id.txt_rowWhatWillILearn);
                // Positions index directly into getWhat_i_learn(), and getItemCount returns that
                // same list's size, so the two stay in step.
                txtRowWhatWillILearn.setText(eventModal.getWhat_i_learn().get(i));


            }

            @Override
            public int getItemCount() {
                return eventModal.getWhat_i_learn().size();
            }
        });


        // A single horizontal span turns the speaker list into one scrolling row.
        resViewSpeaker.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        resViewSpeaker.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View inflate = getLayoutInflater().inflate(R.layout.row_speekar_eventdetail, relEventDetyailRegister, false);

                    return new RecyclerView.ViewHolder(inflate) {
                        @Override
                        public String toString() {
                            return super.toString();
                        }
                    };


            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

                ImageView img_rowSpekerEventDetail_image = viewHolder.itemView.findViewById(R.id.img_rowSpekerEventDetail_image);
                TextView txt_rowSpekerEventDetail_name = viewHolder.itemView.findViewById(R.id.txt_rowSpekerEventDetail_name);
                TextView txt_rowSpekerEventDetail_degree = viewHolder.itemView.findViewById(R.id.txt_rowSpekerEventDetail_degree);

                float screenWidth = getResources().getDisplayMetrics().widthPixels;

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_rowSpekerEventDetail_image.getLayoutParams();

                // The image width is scaled from a 320-unit base: 85 units on tablets, 120
                // otherwise. For example, a 1080 px phone gives 1080 × 120 / 320 = 405 px, and a
                // 1600 px tablet gives 1600 × 85 / 320 = 425 px. The cast requires the image's
                // parent in the row layout to be a LinearLayout.
                layoutParams.width = (int) ((screenWidth * (JsSystemHelper.isTablet(MDSEventDetailActivity.this) ? 85 : 120)) / 320.0f);
                img_rowSpekerEventDetail_image.setLayoutParams(layoutParams);

                Glide.with(MDSEventDetailActivity.this).load(eventModal.getSpeakers().get(position).getPhoto()).into(img_rowSpekerEventDetail_image);

                txt_rowSpekerEventDetail_name.setText(eventModal.getSpeakers().get(position).getName());
                txt_rowSpekerEventDetail_degree.setText(eventModal.getSpeakers().get(position).getDesignation());

                // The listener is replaced on every bind and captures this bind's position. It
                // sends the tapped speaker as JSON under "SPEAKER_MODAL".
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MDSEventDetailActivity.this, SpeakerDetailActivity.class)
                                .putExtra("SPEAKER_MODAL", new Gson().toJson(eventModal.getSpeakers().get(position))));

                    }
                });

            }

            @Override
            public int getItemCount() {
                return eventModal.getSpeakers().size();
            }
        });


    }



    /**
     * One handler serves five views. ButterKnife wires these ids during the bind call in onCreate.
     */
    @OnClick({R.id.txt_EventDetyail_showMore, R.id.img_Toolbar_left, R.id.btn_EventDetyail_buyNowBottom, R.id.btn_EventDetyail_register, R.id.card_EventDetyail_enrollNowBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_EventDetyail_showMore:

                // Posted to the description view's queue, so the change runs after this click has
                // been handled. After that the full text shows and the link disappears for good.
                txtEventDetyailDescriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        txtEventDetyailDescriptionText.setMaxLines(Integer.MAX_VALUE);
                        txtEventDetyailShowMore.setVisibility(View.GONE);
                    }
                });


                break;
            case R.id.img_Toolbar_left:
                onBackPressed();
                break;
            case R.id.btn_EventDetyail_buyNowBottom:
            case R.id.card_EventDetyail_enrollNowBottom:
            // The three purchase or registration views share one path. It sends the model back as
            // JSON under the same "EVENT_MODAL" key this activity reads, so the registration
            // screen receives the same event data.
            case R.id.btn_EventDetyail_register:


                // Login state comes from BaseActivity. Without a login, only the dialog is shown
                // and no screen opens.
                if (!isLogin()) {
                    showDialogLoginToContinue();
                } else {

                    startActivity(new Intent(this, MDSEventRegistrationActivity.class)
                            .putExtra("EVENT_MODAL", new Gson().toJson(eventModal)));


                }


                break;
        }
    }
}
