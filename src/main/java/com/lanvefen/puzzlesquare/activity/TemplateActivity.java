/*
 * Shows a template picker with a horizontal strip of six category labels below a two-column grid
 * of template images for the chosen category. onCreate reads the launching intent, has getallData
 * copy the label and image arrays into lists, then has initview bind both RecyclerViews; the lists
 * must exist before the adapters are built. Tapping a label swaps the grid's adapter for that
 * category's list, and tapping a grid cell checks storage permission and opens SelecImageActivity
 * with that cell's mipmap id. The fields image0 to image5, list0 to list5 and recyclertop are
 * shared between the click handlers.
 */
package com.lanvefen.puzzlesquare.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lanvefen.puzzlesquare.R;
import com.lanvefen.puzzlesquare.adapter.Bottom_Adapter;
import com.lanvefen.puzzlesquare.adapter.Top_Adapter;
import com.lanvefen.puzzlesquare.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TemplateActivity extends AppCompatActivity {

    /**
     * Six category labels for the bottom strip. Label index i selects list i and image array i in
     * the bottom click handler, so this order must match image0 to image5.
     */
    private String[] text = {"旅游", "情侣", "工作", "个人", "毕业", "可爱"};
    /**
     * Mipmap ids per category, in display order. getallData copies them unchanged, so a grid
     * position maps straight back to an id here.
     */
    private int image0[] = {R.mipmap.holyday1, R.mipmap.holyday2, R.mipmap.holyday3, R.mipmap.holyday4};
    private int image1[] = {R.mipmap.marry3, R.mipmap.marry1, R.mipmap.marry4, R.mipmap.marry6, R.mipmap.marry5, R.mipmap.marry2};
    private int image2[] = {R.mipmap.work3, R.mipmap.work2, R.mipmap.wrok4, R.mipmap.work1};
    private int image3[] = {R.mipmap.my1, R.mipmap.my2, R.mipmap.my3, R.mipmap.my4, R.mipmap.my5, R.mipmap.my6};
    private int image4[] = {R.mipmap.study2, R.mipmap.study3, R.mipmap.study4, R.mipmap.study1};
    private int image5[] = {R.mipmap.baby5, R.mipmap.baby1, R.mipmap.baby2, R.mipmap.baby3, R.mipmap.baby6, R.mipmap.baby4};
    /**
     * Adapter built in getrecyclerviewtop for category 0. Later category taps install new local
     * adapters on recyclertop, while this field keeps referring to the first one.
     */
    private Top_Adapter topadapter;
    private Bottom_Adapter bottomadapter;
    private RecyclerView recyclertop;
    private RecyclerView recyclerbottom;
    /**
     * Boxed copies of image0 to image5, one per category, passed to Top_Adapter.
     */
    private List<Integer> list0;
    private List<Integer> list1;
    private List<Integer> list2;
    private List<Integer> list3;
    private List<Integer> list4;
    private List<Integer> list5;
    /**
     * Raw list holding the String labels, passed to Bottom_Adapter.
     */
    private List list;
    /**
     * Column count of the vertical top grid, reused each time its layout manager is rebuilt.
     */
    private int spanCount = 2;
    private LinearLayout modle_back;
    private String picPath;
    /**
     * Value of the "viewpager_id" extra, or 0 when the intent lacks it.
     */
    private int vewpagerid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_template);
        vewpagerid = getIntent().getIntExtra("viewpager_id", 0);
        Log.i("vewpagerid", "vewpagerid" + vewpagerid);
        // Must run before initview, because both adapters receive list and list0 when built and
        // would otherwise get null.
        getallData();
        initview();


    }

    private void initview() {
        recyclerbottom = (RecyclerView) findViewById(R.id.recyclr_btom);
        recyclertop = (RecyclerView) findViewById(R.id.recyclr_top);
        modle_back = (LinearLayout) findViewById(R.id.modle_back);
        // The back area finishes this activity and returns to whatever screen launched it.
        modle_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TemplateActivity.this.finish();
            }
        });
        // Both recyclers are bound here, and the bottom listener only touches topadapter when
        // tapped, which is after getrecyclerviewtop has set it.
        getrecyclerviewbottom();
        getrecyclerviewtop();


    }

    private void getrecyclerviewbottom() {
        // A single horizontal row of labels.
        int spanCount1 = 1;
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerbottom.setLayoutManager(mLayoutManager);
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(30);
        recyclerbottom.addItemDecoration(decoration);
        bottomadapter = new Bottom_Adapter(this, list);
        recyclerbottom.setAdapter(bottomadapter);
        bottomadapter.setOnItemClickListener(new Bottom_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on a view whose id is 0 are ignored.
                if (view.getId() != 0) {
                    bottomadapter.clearSelection(position);
                    // Each branch repeats the same steps with its own list and array. A position
                    // above 5 matches none, so the grid stays as it is. For example, tapping the
                    // third label (position 2) installs list2, whose four items map grid taps 0 to
                    // 3 onto image2[0] to image2[3].
                    if (position == 0) {
                        // Drops the grid's current child views before a new adapter is set.
                        recyclertop.removeAllViews();
                        topadapter.notifyDataSetChanged();
                        // A fresh manager is built with the same two columns, matching the initial
                        // setup.
                        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                        recyclertop.setLayoutManager(mLayoutManager);
                        Top_Adapter topadapter0 = new Top_Adapter(TemplateActivity.this, list0);
                        recyclertop.setAdapter(topadapter0);
                        topadapter0.setOnItemClickListener(new Top_Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // requestPermissions is asynchronous, so the activity below starts
                                // without waiting for the user's answer.
                                verifyStoragePermissions(TemplateActivity.this);
                                Intent intent = new Intent();
                                intent.setClass(TemplateActivity.this, SelecImageActivity.class);
                                intent.putExtra("Image_Id", image0[position]);
                                Log.i("mydata", "mydata==" + image0[position]);
                                startActivity(intent);
                            }
                        });
                    }
                    if (position == 1) {
                        recyclertop.removeAllViews();
                        topadapter.notifyDataSetChanged();
                        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                        recyclertop.setLayoutManager(mLayoutManager);
                        Top_Adapter topadapter1 = new Top_Adapter(TemplateActivity.this, list1);
                        recyclertop.setAdapter(topadapter1);
                        topadapter1.setOnItemClickListener(new Top_Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                verifyStoragePermissions(TemplateActivity.this);
                                Intent intent = new Intent();
                                intent.setClass(TemplateActivity.this, SelecImageActivity.class);
                                intent.putExtra("Image_Id", image1[position]);
                                Log.i("mydata", "mydata==" + image1[position]);
                                startActivity(intent);
                            }
                        });
                    }
                    if (position == 2) {
                        recyclertop.removeAllViews();
                        topadapter.notifyDataSetChanged();
                        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                        recyclertop.setLayoutManager(mLayoutManager);
                        Top_Adapter topadapter2 = new Top_Adapter(TemplateActivity.this, list2);
                        recyclertop.setAdapter(topadapter2);
                        topadapter2.setOnItemClickListener(new Top_Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                verifyStoragePermissions(TemplateActivity.this);
                                Intent intent = new Intent();
                                intent.setClass(TemplateActivity.this, SelecImageActivity.class);
                                intent.putExtra("Image_Id", image2[position]);
                                Log.i("mydata", "mydata==" + image2[position]);
                                startActivity(intent);
                            }
                        });
                    }
                    if (position == 3) {
                        recyclertop.removeAllViews();
                        topadapter.notifyDataSetChanged();
                        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                        recyclertop.setLayoutManager(mLayoutManager);
                        Top_Adapter topadapter3 = new Top_Adapter(TemplateActivity.this, list3);
                        recyclertop.setAdapter(topadapter3);
                        topadapter3.setOnItemClickListener(new Top_Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                verifyStoragePermissions(TemplateActivity.this);
                                Intent intent = new Intent();
                                intent.setClass(TemplateActivity.this, SelecImageActivity.class);
                                intent.putExtra("Image_Id", image3[position]);
                                Log.i("mydata", "mydata==" + image3[position]);
                                startActivity(intent);
                            }
                        });
                    }
                    if (position == 4) {
                        recyclertop.removeAllViews();
                        topadapter.notifyDataSetChanged();
                        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                        recyclertop.setLayoutManager(mLayoutManager);
                        Top_Adapter topadapter4 = new Top_Adapter(TemplateActivity.this, list4);
                        recyclertop.setAdapter(topadapter4);
                        topadapter4.setOnItemClickListener(new Top_Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                verifyStoragePermissions(TemplateActivity.this);
                                Intent intent = new Intent();
                                intent.setClass(TemplateActivity.this, SelecImageActivity.class);
                                intent.putExtra("Image_Id", image4[position]);
                                Log.i("mydata", "mydata==" + image4[position]);
                                startActivity(intent);
                            }
                        });
                    }
                    if (position == 5) {
                        recyclertop.removeAllViews();
                        topadapter.notifyDataSetChanged();
                        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                        recyclertop.setLayoutManager(mLayoutManager);
                        Top_Adapter topadapter5 = new Top_Adapter(TemplateActivity.this, list5);
                        recyclertop.setAdapter(topadapter5);
                        topadapter5.setOnItemClickListener(new Top_Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                verifyStoragePermissions(TemplateActivity.this);
                                Intent intent = new Intent();
                                intent.setClass(TemplateActivity.this, SelecImageActivity.class);
                                intent.putExtra("Image_Id", image5[position]);
                                Log.i("mydata", "mydata==" + image5[position]);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Builds the first grid for category 0, matching what a tap on the first label installs later.
     */
    private void getrecyclerviewtop() {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclertop.setLayoutManager(mLayoutManager);
        topadapter = new Top_Adapter(this, list0);
        recyclertop.setAdapter(topadapter);
        topadapter.setOnItemClickListener(new Top_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                verifyStoragePermissions(TemplateActivity.this);
                Intent intent = new Intent();
                intent.setClass(TemplateActivity.this, SelecImageActivity.class);
                // The id goes to SelecImageActivity under the key "Image_Id"; list0 and image0
                // share order, so position selects the tapped template.
                intent.putExtra("Image_Id", image0[position]);
                Log.i("mydata", "mydata==" + image0[position]);
                startActivity(intent);
            }
        });
    }

    /**
     * Request code passed to requestPermissions; any result handler would match on it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write are requested together, though only write is checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Prompts for storage access only when external storage is mounted; otherwise it returns
     * without asking. It never blocks, so callers continue immediately either way.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                // Only the write permission decides whether to prompt; once it is granted, nothing
                // is requested.
                int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so the caller still goes on to start the
                // next activity.
                e.printStackTrace();

            }
        }
    }

    /**
     * Copies the label array and the six image arrays into lists for the adapters. It is called
     * once from onCreate before any adapter exists.
     */
    private void getallData() {
        list = new ArrayList();
        // Labels keep their array order, so bottom position i lines up with the branch for
        // position i.
        for (int i = 0; i < text.length; i++) {
            list.add(text[i]);
        }
        // Each int is autoboxed to Integer. Empty arrays would give empty lists and an empty grid.
        list0 = new ArrayList<>();
        for (int i = 0; i < image0.length; i++) {
            list0.add(image0[i]);
        }
        list1 = new ArrayList<>();
        for (int i = 0; i < image1.length; i++) {
            list1.add(image1[i]);
        }
        list2 = new ArrayList<>();
        for (int i = 0; i < image2.length; i++) {
            list2.add(image2[i]);
        }
        list3 = new ArrayList<>();
        for (int i = 0; i < image3.length; i++) {
            list3.add(image3[i]);
        }
        list4 = new ArrayList<>();
        for (int i = 0; i < image4.length; i++) {
            list4.add(image4[i]);
        }
        list5 = new ArrayList<>();
        for (int i = 0; i < image5.length; i++) {
            list5.add(image5[i]);
        }
    }

}
