/*
 * Builds the service tab from fragment_main_service and registers the fragment as the click
 * listener of eight entries. A click either opens EleExcelActivity with a business title or opens
 * PrepareListActivity or NoticeActivity through BaseFragment's goActivity. Six of the eight ids
 * share goEleExcel and differ only in the title string put in the Intent.
 */
package com.fenvaza.fenvaza.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvaza.fenvaza.BaseFragment;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ui.EleExcelActivity;
import com.fenvaza.fenvaza.ui.NoticeActivity;
import com.fenvaza.fenvaza.ui.PrepareListActivity;

/**
 * 服务标签页：用电业务受理（新装、过户、增容、改类、换表、销户）、预受理查询、信息发送
 */
public class MainServiceFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_service, container, false);
        // Every id here must exist in the inflated layout, since findViewById returns null for a
        // missing one and setOnClickListener would then throw NullPointerException.
        int[] ids = {R.id.ele_new, R.id.ele_transfer, R.id.ele_capacity, R.id.ele_change_type,
                R.id.ele_change_meter, R.id.ele_close, R.id.prepare_list, R.id.notice};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // An id with no case is ignored silently; a new entry needs both an id in the array above
        // and a case here.
        switch (v.getId()) {
            case R.id.ele_new:
                goEleExcel("电新装业务受理");
                break;
            case R.id.ele_transfer:
                goEleExcel("电过户业务受理");
                break;
            case R.id.ele_capacity:
                goEleExcel("电增容业务受理");
                break;
            case R.id.ele_change_type:
                goEleExcel("电改类业务受理");
                break;
            case R.id.ele_change_meter:
                goEleExcel("换电表业务受理");
                break;
            case R.id.ele_close:
                goEleExcel("电销户业务受理");
                break;
            case R.id.prepare_list:
                goActivity(PrepareListActivity.class);
                break;
            case R.id.notice:
                goActivity(NoticeActivity.class);
                break;
        }
    }

    /** 业务受理页按 "titil" 区分业务 */
    private void goEleExcel(String title) {
        // A bare Intent carries only the extra; the target class is passed separately to
        // goActivity.
        Intent intent = new Intent();
        intent.putExtra("titil", title);
        goActivity(EleExcelActivity.class, intent);
    }
}
