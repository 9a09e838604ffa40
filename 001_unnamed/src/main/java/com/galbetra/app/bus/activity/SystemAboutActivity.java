/*
 * Shows the about screen: the contact email, the app version, and the partner names of the current
 * city. The partner names come from the "cur_city" entry that LogoActivity.cacheCity puts in the
 * application cache. Tapping the email opens a mail composer through a mailto intent, and the
 * bt_music button opens LeadPgaeActivity.
 */
package com.galbetra.app.bus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.CityInfo;

import unnamed.AppUtils;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * about
 */
public class SystemAboutActivity extends BaseActivity {

    String emailAddress = "feedback@transit.example";
    /**
     * Built from emailAddress at field initialisation, which works because field initialisers run
     * in declaration order and emailAddress comes first.
     */
    String emailUri = "mailto:" + emailAddress;
    String phoneUri = "tel:0000-0000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_system_about);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.a_nav_about_item);
        TextView emailText = (TextView) findViewById(R.id.system_about_email);
        TextView versionText = (TextView) findViewById(R.id.system_about_version);
        TextView partnerView = (TextView) findViewById(R.id.partner_text);

        emailText.setText(emailAddress);
        versionText.setText("版本:" + AppUtils.getVersionName(context));

        StringBuffer partner = new StringBuffer("");
        City city = (City) MyApplication.instance.getCache("cur_city");
        // With no cached city, the partner text is set empty.
        if (city != null) {
            for (CityInfo info : city.bus) {
                String value = info.tech_support;
                // Entries are joined with no separator, so two supports A and B give
                // "合作伙伴:A合作伙伴:B"; empty values are skipped.
                if (StringUtil.isNotEmpty(value))
                    partner.append("合作伙伴:" + value);
            }
        }
        partnerView.setText(partner.toString());
        emailText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.system_about_email: {
                try {
                    // ACTION_SENDTO with a mailto URI limits the choice to mail apps. If none can
                    // handle it, startActivity throws and a toast reports the failure.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.parse(emailUri));
                    startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context,
                            R.string.a_about_err_email_open_failed);
                }
                break;
            }
            case R.id.system_about_phone: {
                break;
            }
            case R.id.bt_music: {
                Intent intent = new Intent(context, LeadPgaeActivity.class);
                intent.setFlags(131074);
                startActivity(intent);
                break;
            }
            default: {
                // Other ids go to BaseActivity's click handling.
                super.onClick(v);
                break;
            }
        }
    }

    @Override
    protected void release() {

    }
}
