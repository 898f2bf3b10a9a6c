/*
 * Shows a ledger for the user id stored in preferences. onCreate binds the views, sets up the
 * toolbar and a list adapter over mList, then sends one request. A successful reply sets the
 * balance line and replaces mList before refreshing the adapter. A false reply goes to setLogOut
 * and shows the server's message. With no network, a fixed message appears. The progress bar is
 * shown when the call starts and hidden when it finishes.
 */
package com.welnoza.module.ladgerbalance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instructor's ledger, opened from the drawer. ledger_balance returns the balance in "balance"
 * and the entries in "list" (course, amount, date), listed in the order the server sends them.
 */
public class LadegerBalanceActivity extends BaseActivity {

    @BindView(R.id.txt_LadegerBalance_balance)
    TextView txtLadegerBalanceBalance;
    @BindView(R.id.resView_LadegerBalance)
    RecyclerView resViewLadegerBalance;
    @BindView(R.id.pBar_LadegerBalance)
    ProgressBar pBarLadegerBalance;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;

    /**
     * Shared by the adapter, which reads it on every bind, and by the success callback, which
     * refills it. Any change must be followed by a notify call, or the list shows stale rows.
     */
    private final ArrayList<JSONObject> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ladeger_balance);
        // Must come after setContentView so the views exist, and before initialize, which uses the
        // bound RecyclerView.
        ButterKnife.bind(this);
        initialize();
        // Runs after initialize so the adapter is already set when the reply calls
        // getAdapter().notifyDataSetChanged().
        serviceGetLedgerBalance();
    }

    private void initialize() {
        // The right-button callback does nothing. Back is routed to onBackPressed so the toolbar
        // arrow and the system back key both leave with the same fade.
        new ToolbarOne(this, getString(R.string.ledger_balance), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        resViewLadegerBalance.setLayoutManager(new LinearLayoutManager(this));
        resViewLadegerBalance.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ladeger_balance, parent, false);
                // An empty anonymous holder is enough because onBindViewHolder looks up the row's
                // views with findViewById each time.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // optString returns an empty string for a missing key, so a row without a date
                // shows a blank instead of throwing. For example, amount "250" is shown as the
                // ruppy string followed by 250.
                JSONObject entry = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txt_rowLadegerBalance_title)).setText(entry.optString("course"));
                ((TextView) holder.itemView.findViewById(R.id.txt_rowLadegerBalance_date)).setText(entry.optString("date"));
                ((TextView) holder.itemView.findViewById(R.id.txt_rowLadegerBalance_amount))
                        .setText(String.format("%s%s", getString(R.string.ruppy), entry.optString("amount")));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }

    private void serviceGetLedgerBalance() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));

        new ServiceCall(this, "https://learning.example/ws/v6/api/ledger_balance", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Only the first object of the reply is read; it carries both the balance and the
                // entry list.
                JSONObject response = jsonArray.getJSONObject(0);
                // The default "0" shows a zero balance when the key is absent.
                txtLadegerBalanceBalance.setText(String.format("%s%s", getString(R.string.ruppy), response.optString("balance", "0")));
                // Cleared before refilling so that a repeated call does not add the same entries
                // twice.
                mList.clear();
                // optJSONArray gives null when "list" is absent or is not an array. The null check
                // in the loop condition then skips the loop and leaves mList empty.
                JSONArray list = response.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++)
                    mList.add(list.getJSONObject(i));
                resViewLadegerBalance.getAdapter().notifyDataSetChanged();
                // The empty view appears only when no entries came back. Its message is set in
                // both cases but is visible only then.
                emptView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                txtEmpttyViewMessage.setText("No transactions yet");
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // getString throws JSONException when response_msg is missing, and that exception
                // leaves this callback before the message is set.
                setLogOut(LadegerBalanceActivity.this, jsonArray);
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                emptView.setVisibility(View.VISIBLE);
                txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
            }

            @Override
            public void onNetowkisOn() {
                // Shown when the request starts; onCallFinish hides it again.
                pBarLadegerBalance.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                pBarLadegerBalance.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes first, then replaces the default exit animation with a fade.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
