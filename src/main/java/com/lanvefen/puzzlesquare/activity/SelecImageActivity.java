/*
 * Shows one drawable as the whole screen: an ImageView built in code takes the resource id from
 * the Image_Id extra and becomes the content view.
 */
package com.lanvefen.puzzlesquare.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * 显示选中的模板图片，图片 id 由 Image_Id 传入
 */
public class SelecImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // If the Image_Id extra is missing, getIntExtra returns the default of 0.
        imageView.setImageResource(getIntent().getIntExtra("Image_Id", 0));
        setContentView(imageView);
    }
}
