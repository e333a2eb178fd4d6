/*
 * Shows a fixed power supply-and-use contract under a fixed toolbar title, and closes when the
 * toolbar back button is tapped. The contract has blank fields and is written in Chinese. onCreate
 * inflates the layout and binds the views before calling the base class's start(). initIntentData
 * and setTitle each write a constant string into one bound view.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

public class EleConLowActivity extends MyBaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;

    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.time)
    TextView time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elepowercon_low);
        // Binding has to come before start(), because initIntentData and setTitle write into the
        // fields that ButterKnife fills; unbound fields would still be null.
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initIntentData() {
        // The text is a constant, so every visit shows the same contract. The underscore runs are
        // printed as they are, and no code here fills them in.
        textContent.setText("供电方：示例供能单位\n" +
                "\n" +
                "用电方： \n" +
                "\n" +
                "根据《中华人民共和国经济合同》、《中华人民共和国电力法》和《电力供应与使用条例》及有关法律法规，安全合理地供电和用电，经供电用电双方协商一致，签订本合同，共同信守，严格履行。\n" +
                "    一、用电种类\n" +
                "1.用电地址：____________\n" +
                "2.用电性质：____________\n" +
                "3.用电时间：____________\n" +
                "4.联系人及电话：____________\n" +
                "    二、供电方式\n" +
                "供电方以________为电源给用电方供电。\n" +
                "    三、用电容量\n" +
                "用电方现有用电容量为________千瓦（千伏安）。\n" +
                "    四、电能计量方式\n" +
                "用电计量装置在________处，计量方式采用________计量，电流互感器倍率为________，电能表规格为________。\n" +
                "    五、无功补偿\n" +
                "用电点必须装有电容补偿装置，并按规定投运，功率因素达到0.92以上，需停电处理时，后果由用电方负责。\n" +
                "    六、电价及电费结算\n" +
                "1.供电方根据价格主管部门批准的电价对用电方进行核收电费，用电性质为________用电。\n" +
                "2.电费结算方式：用电方在供电方规定时间内交清当月电费，逾期未交纳电费的将依法收取违约金，情节严重的按规定终止供电。停电造成的一切后果由用电方负责。\n" +
                "交费时间________。\n" +
                "    七、电力设施维护管理\n" +
                "电力设施按产权划分维护管理和相应法律责任。电力设施产权所属用电方的电力设施由用电方负责维护管理和负相应的法律责任，电力设施产权所属供电方的电力设施由供电方负责维护管理和负相应的法律责任。电力设施产权分界点为________处。\n" +
                "    八、供电方业务及服务电话：________。\n" +
                "    九、本合同未尽事宜。按《电力供应与使用条例》和《供电营业规则》办理。\n" +
                "    十、补充协议：\n" +
                "\n" +
                "\n" +
                "    本合同从供用电双方签字之日起生效，一式两份，供用电双方各执一份。\n");
    }

    @Override
    public void setTitle() {
        // The spaces between the characters spread the title across the toolbar.
        tvToolbarTitle.setText("供 用 电 合 同");
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
        }
    }
}
