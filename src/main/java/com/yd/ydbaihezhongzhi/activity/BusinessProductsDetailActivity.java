/*
 * Edits or creates a merchant product. initUI binds the form, and onCreate prefills it from a
 * serialized bean passed under the intent extra "data" when one exists. onClick submits the form,
 * and the presence of that bean decides the request mode: "EDIT" with its product id, or "ADD"
 * with an empty id. The save request uses message code 68, and myHandleMessage handles the same
 * code to read the server's JSON reply, closing the screen on success.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.BusinessProductsBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessProductsDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView head_title;
    private BusinessProductsDetailActivity mActivity;
    private ImageView img_icon;
    private EditText active_name, active_jieshao, active_price, stock;
    private TextView commit;

    private String name, jieshao, price, stockNum;//宝贝名称
    private String sTime, eTime;

    /**
     * Null when the screen opens without a "data" extra; that null is what selects the "ADD" path
     * on submit.
     */
    private BusinessProductsBeans mData;//商品详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // head_title is used straight after super.onCreate, so initUI must already have bound the
        // views at this point.
        String titleName = getIntent().getStringExtra("titleName");
        head_title.setText(titleName);

        mData = (BusinessProductsBeans) getIntent().getSerializableExtra("data");

        if (mData != null) {
            setStr(mData);
        }

    }

    private void setStr(BusinessProductsBeans bean) {
        active_name.setText(bean.getName());
        active_price.setText(bean.getPrice());
        stock.setText(bean.getStock());
        active_jieshao.setText(bean.getContent());
        // The image loader is called only for a non-empty URL; an empty string leaves the layout's
        // default image in place.
        if (bean.getImgurl().length() > 0) {
            YidongApplication.AsyncImageLoader.ShowView(bean.getImgurl(), img_icon);
        }
    }

    @Override
    protected void myHandleMessage(Message msg) {
        super.myHandleMessage(msg);
        String data = msg.getData().getString("msg");
        switch (msg.what) {
            // Matches the code 68 passed to PostProduct in onClick. A reply such as {"State":"0"}
            // shows the success toast and finishes; any other State, or no State key at all, only
            // shows the failure toast and keeps the form open.
            case 68: // 保存
                JSONObject obj;
                try {
                    obj = new JSONObject(data);
                    if (obj.has("State") && obj.getString("State").equals("0")) {
                        makeToast("保存成功^.^");

                        finish();
                    } else {
                        makeToast("保存失败>.<");
                    }
                } catch (JSONException e) {
                    // A reply that isn't valid JSON is only logged, with no toast.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void initUI() {
        head_title = (TextView) findViewById(R.id.head_title);
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);

        img_icon = (ImageView) findViewById(R.id.img_icon);
        active_name = (EditText) findViewById(R.id.active_name);
        active_price = (EditText) findViewById(R.id.active_price);
        stock = (EditText) findViewById(R.id.stock);
        active_jieshao = (EditText) findViewById(R.id.active_jieshao);
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(this);
    }

    @Override
    protected int getTitleType() {
        return 1;
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_product;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Reads the fields fresh on every tap, so edits made since the last attempt are
                // the ones validated.
                getStr();

                // Checks run in the order name, stock, details, price and stop at the first empty
                // field; text is not trimmed, so a field holding only spaces passes.
                if (name.length() == 0) {
                    makeToast("请填写产品名称>.<");
                    return;
                } else if (stockNum.length() == 0) {
                    makeToast("请填写产品库存>.<");
                    return;
                } else if (jieshao.length() == 0) {
                    makeToast("请填写产品详情>.<");
                    return;
                } else if (price.length() == 0) {
                    makeToast("请填写产品价格>.<");
                    return;
                }
                else {
                    // A product opened with a bean is updated under its own id; otherwise a new
                    // one is added.
                    if (mData != null) {
                        HttpInterface.PostProduct(mActivity, mHandler, 1, 68, "EDIT",
                                mData.getProductid(), name, price, stockNum, jieshao);
                    } else {
                        HttpInterface.PostProduct(mActivity, mHandler, 1, 68, "ADD",
                                "", name, price, stockNum, jieshao);
                    }
                }
                break;

            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    private void getStr() {
        name = active_name.getText().toString();
        price = active_price.getText().toString();
        stockNum = stock.getText().toString();
        jieshao = active_jieshao.getText().toString();
    }
}
