/*
 * Turns each banner graphic's Base64 text into a bitmap and shows it in a full-size,
 * center-cropped ImageView built in code without a layout file. Decoding runs on every bind, and
 * any failure leaves the page blank instead of throwing.
 */
package com.fenvaza.fenvaza.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvaza.fenvaza.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 首页轮播图：每页一张图，图片来自图文的 graphBase64（Base64 编码，可带 "data:image/...;base64," 前缀）
 */
public class ImageAdapter extends BannerAdapter<BannerBean.DataBean.GraphicBean, BannerImageHolder> {

    public ImageAdapter(List<BannerBean.DataBean.GraphicBean> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.DataBean.GraphicBean data, int position, int size) {
        // A null result clears any bitmap left in a recycled holder, so the page shows no image
        // rather than a stale one.
        holder.imageView.setImageBitmap(decode(data.getGraphBase64()));
    }

    /** Base64 图片转 Bitmap，内容为空或无法解码时返回 null（不显示图片） */
    private static Bitmap decode(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Strips a data URI header, so "data:image/png;base64,XYZ" becomes "XYZ"; text without the
        // header is decoded as given.
        if (base64.startsWith("data:") && base64.contains(",")) {
            base64 = base64.substring(base64.indexOf(',') + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a recognized image, which also
            // ends up as no image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
