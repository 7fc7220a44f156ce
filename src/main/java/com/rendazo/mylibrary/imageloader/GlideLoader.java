/*
 * Static helpers that use Glide to load an image from a URL string or a resource id into an
 * ImageView, with each request tied to the given context. The plain variants cache on disk, fade
 * in and center-crop. The circle variants crop to a circle instead. All but one set a loading
 * drawable and an error drawable.
 */
package com.rendazo.mylibrary.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rendazo.mylibrary.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 基于Glide的图片加载工具类
 * DiskCacheStrategy.ALL ：表示既缓存原始图片，也缓存转换过后。
 */

public class GlideLoader {

    public static void displayImage(final Context mContext, final String imgUrl, final ImageView imageView) {
        Glide.with(mContext)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存全尺寸
                .placeholder(R.drawable.image_load)
                .error(R.drawable.image_error)
                .crossFade()//淡入效果
                .centerCrop()//设置图片中心
                .into(imageView);
    }

    //该方法加载图片没有默认图片
    public static void displayImageNotDefaule(final Context mContext, final String imgUrl, final ImageView imageView) {

        // Same as the URL version above, but with no loading or error drawable set.
        Glide.with(mContext)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存全尺寸
                .crossFade()//淡入效果
                .centerCrop()//设置图片中心
                .into(imageView);
    }

    public static void displayImage(final Context mContext, final int res, final ImageView imageView) {
        Glide.with(mContext).load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_load)
                .error(R.drawable.image_error)
                .crossFade()//淡入效果
                .centerCrop()//设置图片中心
                .into(imageView);

    }

    /**
     * The circle transformation is used instead of centerCrop. No disk cache strategy is set, so
     * Glide's default applies.
     */
    public static void displayCirclrImage(final Context mContext, String url, final ImageView imageView) {
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.image_load)
                .error(R.drawable.image_error)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageView);
    }

    /**
     * Resource-id form of the circle load, with the same drawables and crop.
     */
    public static void displayCirclrImage(final Context mContext, final int res, final ImageView imageView) {
        Glide.with(mContext).load(res)
                .placeholder(R.drawable.image_load)
                .error(R.drawable.image_error)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageView);
    }


}
