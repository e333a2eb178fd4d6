/*
 * Shows the unit price of electricity for the tariff type picked in a spinner. The spinner's list
 * and the price table in its selection listener are both indexed by position, from 0 to 7, so the
 * two must keep the same order. The price is a fixed string written straight into the price view,
 * and the remark view is filled in only for the last two types. The toolbar back button closes the
 * screen.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;

import java.util.ArrayList;

public class ElePriceActivity extends BaseHttpActivity {


    @BindView(R.id.btn_tb_back)
    ImageView btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.type)
    NiceSpinner type;
    /**
     * Holds the price as plain text; nothing on this screen reads it back or computes with it.
     */
    @BindView(R.id.price)
    TextView price;
    /**
     * Bound to the id remake; this field carries the remark line that shows for only some tariff
     * types.
     */
    @BindView(R.id.remake)
    TextView remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleprice2);
        ButterKnife.bind(this);
        // Sets the price of position 0 by hand, to match the spinner's first item before any
        // selection event arrives.
        price.setText("0.49");
        start();
        initSp();
    }

    /**
     * Fills the spinner with eight tariff names taken from string resources. Their insertion order
     * defines the positions that the listener below maps to prices.
     */
    private void initSp() {
        ArrayList data = new ArrayList<>();
        data.add(getString(R.string.price_type_jm));
        data.add(getString(R.string.price_type_ny));
        data.add(getString(R.string.price_type_gs10k));
        data.add(getString(R.string.price_type_gsf));
        data.add(getString(R.string.price_type_gsp));
        data.add(getString(R.string.price_type_gsg));
        data.add(getString(R.string.price_type_dgz10k));
        data.add(getString(R.string.price_type_dgz35k));
        type.attachDataSource(data);

        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position sets its own price and clears or sets the remark. For example,
                // position 6 shows 0.44 together with the basic-charge note. Any position above 7
                // changes neither view.
                if (position == 0) {
                    price.setText("0.49");
                    remark.setText("");
                }
                if (position == 1) {
                    price.setText("0.40");
                    remark.setText("");
                }
                if (position == 2) {
                    price.setText("0.4898");
                    remark.setText("");
                }
                if (position == 3) {
                    price.setText("0.7928");
                    remark.setText("");
                }
                if (position == 4) {
                    price.setText("0.4928");
                    remark.setText("");
                }
                if (position == 5) {
                    price.setText("0.1928");
                    remark.setText("");
                }
                // Only positions 6 and 7 carry a remark. The earlier branches blank it so that no
                // note is left over from a previous selection.
                if (position == 6) {
                    price.setText("0.44");
                    remark.setText("基本电费26元/KVA月");
                }
                if (position == 7) {
                    price.setText("0.43");
                    remark.setText("基本电费26元/KVA月");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.ele_check));
    }

    @Override
    public void setListener() {
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
