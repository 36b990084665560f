/*
 * Builds a photo collage from 2 to 9 images passed in the intent and lets the user pick a layout
 * template, edit single cells and save the result. onCreate reads the images and builds the views
 * and templates. It then queues one background decode per image at cellSize. Each decoded bitmap
 * comes back through bitmapHandler on the main thread. Template thumbnails are built from JSON
 * assets chosen by image count. Picking one rebuilds the preview and refills its cells from
 * collageItems by matching index. Tapping a cell opens a popup menu to replace, flip, rotate or
 * edit that image. Saving runs at once for authorized users, and otherwise after an interstitial
 * ad is closed.
 */
package com.ixdetix.camera.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThumbnailAdapter;
import app.model.layout.ImageFrame;
import app.model.layout.LayoutRow;
import app.model.layout.PageLayout;
import app.model.layout.PhotoItem;
import app.ui.base.TopBarActivity;
import app.ui.pager.PagerImageView;
import app.util.DisplayUtil;
import app.util.ImageSaver;
import app.util.StringUtil;

import com.ixdetix.camera.client.ACApplication;
import com.ixdetix.camera.client.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuAlbumMultipleComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * 拼图主页面
 */
public class PhotoCollageActivity extends TopBarActivity {

    // 需要拼的图片数量
    public int imageCount = 0;
    /**
     * Holds one item per input image, in intent order; each item's position is its index here and
     * in previewViews.
     */
    public ArrayList<PhotoItem> collageItems = new ArrayList<>();
    /**
     * Filled by buildPreviewLayout in row-by-row frame order, and cleared each time a template is
     * loaded.
     */
    public ArrayList<PagerImageView> previewViews = new ArrayList<>();


    /**
     * A single thread decodes the images one at a time, in the order they were queued.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Replaced in onCreate by half the screen width, for example 1080 / 2 = 540 pixels. It is the
     * target size for every decode.
     */
    public int cellSize = 120;

    // 拼图模板序列
    public String[] collageTemplateFiles = {
            "collage_2.json",
            "collage_3.json",
            "collage_4.json",
            "collage_5.json",
            "collage_6.json",
            "collage_7.json",
            "collage_8.json",
            "collage_9.json",
    };
    /**
     * Parsed from the single JSON file chosen by imageCount; each list index matches the tag on
     * its thumbnail.
     */
    public ArrayList<PageLayout> layoutTemplates = new ArrayList<>();

    public LinearLayout collageContainer;
    public RecyclerView thumbnailList;
    public ThumbnailAdapter thumbnailAdapter;

    public PopupWindow menuPopup;

    public View replaceMenuView;
    public View flipMenuView;
    public View rotateMenuView;
    public View editMenuView;


    public View.OnClickListener templateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the template index set in buildThumbnails. loadTemplate swaps in
            // placeholder cells, and refreshPreviewBitmaps then puts already decoded bitmaps back
            // into them.
            int position = (int) v.getTag();
            loadTemplate(position);
            refreshPreviewBitmaps();
            thumbnailAdapter.setSelectedPosition(position);
        }
    };

    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMenu(v);
        }
    };

    /**
     * Made with no explicit Looper while the activity is built, so handleMessage runs on the main
     * thread, where views may be touched.
     */
    public final Handler bitmapHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PhotoItem item = (PhotoItem) msg.obj;
            // Works only if previewViews already holds a view at item.position. onCreate makes
            // sure of this by loading template 0 in initViews before it queues any decode.
            PagerImageView targetView = previewViews.get(item.position);
            targetView.setTag(item);
            targetView.setImageBitmap(item.bitmap);
        }
    };

    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the PhotoItem that showMenu copied from the tapped cell. Cells still
            // showing the placeholder have no tag, so the tap does nothing.
            PhotoItem pagerItem = (PhotoItem) v.getTag();
            if (pagerItem == null) {
                return;
            }
            if (v.getId() == R.id.layout_menu_1) {
                replacePhoto(pagerItem);
            } else if (v.getId() == R.id.layout_menu_2) {
                flipItem(pagerItem);
            } else if (v.getId() == R.id.layout_menu_3) {
                rotateItem(pagerItem);
            } else if (v.getId() == R.id.layout_menu_4) {
                editWithTuSdk(pagerItem);
            }
        }
    };

    public final void showMenu(View target) {
        // The popup and its four menu views are built once, on first use. Later calls dismiss the
        // open popup and show it again under the new target.
        if (menuPopup == null) {
            View contentView = inflateView(R.layout.popup_menu);

            replaceMenuView = contentView.findViewById(R.id.layout_menu_1);
            replaceMenuView.setOnClickListener(menuClickListener);

            flipMenuView = contentView.findViewById(R.id.layout_menu_2);
            flipMenuView.setOnClickListener(menuClickListener);

            rotateMenuView = contentView.findViewById(R.id.layout_menu_3);
            rotateMenuView.setOnClickListener(menuClickListener);

            editMenuView = contentView.findViewById(R.id.layout_menu_4);
            editMenuView.setOnClickListener(menuClickListener);

            menuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPopup.setOutsideTouchable(true);

        } else {
            menuPopup.dismiss();
        }
        // Every menu entry gets the tapped cell's PhotoItem, so menuClickListener knows which
        // image to act on.
        replaceMenuView.setTag(target.getTag());
        flipMenuView.setTag(target.getTag());
        rotateMenuView.setTag(target.getTag());
        editMenuView.setTag(target.getTag());
        menuPopup.showAsDropDown(target, 0, 0, Gravity.CENTER_HORIZONTAL);
    }

    public final void dismissMenu() {
        if (menuPopup != null) {
            if (menuPopup.isShowing()) {
                menuPopup.dismiss();
            }
        }
    }

    /**
     * 输入图片，转换为拼图块
     */
    public final void loadCollageItems(ArrayList<ImageSqlInfo> list) {
        // Each item gets its index as position before decoding starts. The runnable fills
        // item.bitmap off the main thread and hands the same item to bitmapHandler to show.
        for (int pos = 0; pos < list.size(); pos++) {
            final ImageSqlInfo imageInfo = list.get(pos);
            final PhotoItem item = new PhotoItem(imageInfo, null);
            item.position = pos;
            collageItems.add(item);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Decodes the image to fit cellSize by cellSize.
                    item.bitmap = BitmapHelper.getBitmap(item.imageInfo, true, new TuSdkSize(cellSize, cellSize));
                    Message msg = new Message();
                    msg.obj = item;
                    bitmapHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * 刷新拼图预览
     */
    public final synchronized void refreshPreviewBitmaps() {
        // Walks the current template's cells and reuses the items with the same index. Items not
        // yet decoded keep the placeholder until bitmapHandler delivers them. It assumes the
        // template has no more cells than collageItems has items.
        for (int i = 0; i < previewViews.size(); i++) {
            PagerImageView previewView = previewViews.get(i);
            PhotoItem pagerItem = collageItems.get(i);
            if (pagerItem.bitmap != null) {
                previewView.setImageBitmap(pagerItem.bitmap);
                previewView.setTag(pagerItem);
            }
        }
    }

    /**
     * 使用TuSdk处理
     */
    public final void editWithTuSdk(final PhotoItem pagerItem) {
        // The editor gets the item's current bitmap and source info. When it finishes, the cell
        // shows the result decoded at cellSize, and item.imageInfo keeps its old value.
        TuSdkGeeV1.editMultipleCommponent(this, new TuSdkComponent.TuSdkComponentDelegate() {
            @Override
            public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
                TLog.d("onEditMultipleComponentReaded: %s | %s", result, error);
                pagerItem.bitmap = BitmapHelper.getBitmap(result.imageSqlInfo, true, new TuSdkSize(cellSize, cellSize));
                PagerImageView targetView = previewViews.get(pagerItem.position);
                targetView.setImageBitmap(pagerItem.bitmap);
            }
        }).setImage(pagerItem.bitmap).setImageSqlInfo(pagerItem.imageInfo).setAutoDismissWhenCompleted(true).showComponent();
    }

    /**
     * 图片旋转
     */
    public final void rotateItem(PhotoItem pagerItem) {
        // Does nothing while the image is still being decoded.
        if (pagerItem.bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();  //矩阵
        // A positive angle turns the image clockwise by 90 degrees and swaps its size, so a 540 by
        // 400 bitmap becomes 400 by 540. The filter flag smooths the resampling.
        matrix.setRotate(90);
        int width = pagerItem.bitmap.getWidth();
        int height = pagerItem.bitmap.getHeight();
        pagerItem.bitmap = Bitmap.createBitmap(pagerItem.bitmap, 0, 0, width, height, matrix, true);
        PagerImageView targetView = previewViews.get(pagerItem.position);
        targetView.setImageBitmap(pagerItem.bitmap);
    }


    /**
     * 图片翻转
     */
    public final void flipItem(PhotoItem pagerItem) {
        Bitmap bitmap = pagerItem.bitmap;
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the image onto negative x, and translating by the width moves it
        // back. For a width of 540, a pixel at x = 10 lands at -10 + 540 = 530.
        matrix.setScale(-1, 1); //镜像翻转
        matrix.postTranslate(bitmap.getWidth(), 0);
        canvas.drawBitmap(bitmap, matrix, paint);

        // The new mirrored bitmap replaces the item's bitmap, so later rotate or edit actions
        // start from the flipped image.
        pagerItem.bitmap = bmp;
        PagerImageView targetView = previewViews.get(pagerItem.position);
        targetView.setImageBitmap(pagerItem.bitmap);
    }


    /**
     * 替换图片
     */
    public final void replacePhoto(final PhotoItem pagerItem) {
        TuAlbumMultipleComponent component = TuSdkGeeV1.albumMultipleCommponent(this, new TuSdkComponent.TuSdkComponentDelegate() {
            @Override
            public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
                // A result with no images but with an image file is ignored, and the cell keeps
                // its current photo.
                if (result.images == null && result.imageFile != null) {
                    return;
                }

                pagerItem.bitmap = BitmapHelper.getBitmap(result.imageSqlInfo, true, new TuSdkSize(cellSize, cellSize));
                // Updating imageInfo as well means a later TuSdk edit starts from the replacement
                // photo, not the original.
                pagerItem.imageInfo = result.imageSqlInfo;

                PagerImageView targetView = previewViews.get(pagerItem.position);
                targetView.setImageBitmap(pagerItem.bitmap);
            }
        });
        component.setAutoDismissWhenCompleted(true); // 处理完成后自动关闭
        component.showComponent();
    }

    /**
     * 读取json文件
     */
    public final String readAssetText(String filename) {
        try {
            // Templates are read from the collage folder in assets as UTF-8.
            InputStreamReader inputReader = new InputStreamReader(getAssets().open("collage/" + filename), StandardCharsets.UTF_8);
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = bufReader.readLine()) != null){
                // Lines are joined without separators, which is enough for JSON.
                sb.append(line);
            }
            inputReader.close();
            bufReader.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("There is a problem");
            // Any read error shows a toast and returns null, and parseTemplates then adds no
            // templates.
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_collage_photo);

        // 预览图尺寸为屏幕宽度的一半
        cellSize = screenWidth / 2;

        // 获取待拼图片数组
        ArrayList<ImageSqlInfo> imageList = (ArrayList<ImageSqlInfo>) getIntent().getSerializableExtra("images");
        // imageCount picks the template file in initViews: 2 images select index 0
        // (collage_2.json) and 9 select index 7. Counts outside 2 to 9 would index past the array.
        imageCount = imageList.size();

        initTopBar();

        setTopCenterText(R.string.collage_title);

        setTopRightImage(R.mipmap.ic_download);

        // 设置状态栏样式
        applyLightStatusBar();

        // initViews must come before loadCollageItems, because it loads template 0 and so creates
        // the preview cells that bitmapHandler fills.
        initViews();

        // 创建拼图块
        loadCollageItems(imageList);
    }

    public final void initViews() {
        collageContainer = findViewById(R.id.layout_collage);
        thumbnailList = findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        thumbnailList.setLayoutManager(layoutManager);
        thumbnailAdapter = new ThumbnailAdapter();
        thumbnailList.setAdapter(thumbnailAdapter);

        // 拼图模板
        String jsonString = readAssetText(collageTemplateFiles[imageCount - 2]);
        // Templates have to be parsed before buildThumbnails, which loads template 0 from
        // layoutTemplates.
        parseTemplates(jsonString);
        // 创建布局缩略图
        buildThumbnails();

        //初始化广告service
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad object must exist before requestAd and onTopRightClick use it.
        setupInterstitialAd();
        requestAd();
    }

    /**
     * 创建布局缩略图
     */
    public final void buildThumbnails() {
        // Each thumbnail is tagged with its template index so templateClickListener can load it.
        for (int i = 0; i < layoutTemplates.size(); i++) {
            View thumb = buildTemplateView(layoutTemplates.get(i));
            thumb.setOnClickListener(templateClickListener);
            thumb.setTag(i);
            thumbnailAdapter.addItem(thumb);
        }
        loadTemplate(0);
    }

    /**
     * 读取拼图模版
     */
    public final void parseTemplates(String dataJson) {
        // An empty or failed read leaves layoutTemplates unchanged.
        if (StringUtil.isEmpty(dataJson)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(dataJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = (JSONObject) jsonArray.get(i);
                PageLayout pageLayout = new PageLayout();
                // Each JSON object becomes one PageLayout. An exception part way through keeps the
                // layouts already added and drops the rest.
                pageLayout.parseJson(dataObject);
                layoutTemplates.add(pageLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建布局缩略图
     */
    public final View buildTemplateView(PageLayout pageLayout) {
        // Nested LinearLayouts: the page orientation stacks the rows, each row's orientation lays
        // out its frames, and the weights split the space. Frame margins are given in dp and
        // turned into pixels. This version uses plain ImageViews and is only for the thumbnail
        // strip.
        LinearLayout pageContainer = new LinearLayout(this);
        LinearLayout.LayoutParams pageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int padding = DisplayUtil.dpToPx(this, 1f);
        pageContainer.setPadding(padding, padding, padding, padding);
        pageContainer.setLayoutParams(pageParam);
        pageContainer.setOrientation(pageLayout.orientation);
        pageContainer.setBackgroundResource(R.color.color_screen_bg);

        for (LayoutRow layoutRow : pageLayout.rows) {
            LinearLayout rowContainer = new LinearLayout(this);
            LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, layoutRow.weight);
            rowContainer.setLayoutParams(rowParam);
            rowContainer.setOrientation(layoutRow.orientation);
            rowContainer.setBackgroundResource(R.color.color_screen_bg);

            for (ImageFrame imageFrame : layoutRow.images) {
                ImageView frameView = new ImageView(this);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, imageFrame.weight);
                int left = DisplayUtil.dpToPx(this, imageFrame.left);
                int top = DisplayUtil.dpToPx(this, imageFrame.top);
                int right = DisplayUtil.dpToPx(this, imageFrame.right);
                int bottom = DisplayUtil.dpToPx(this, imageFrame.bottom);
                param.setMargins(left, top, right, bottom);
                frameView.setLayoutParams(param);
                frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameView.setBackgroundResource(R.color.colorGray);
                rowContainer.addView(frameView);
            }
            pageContainer.addView(rowContainer);
        }

        return pageContainer;
    }

    /**
     * 创建预览图，以替代缩略图
     */
    public final View buildPreviewLayout(PageLayout pageLayout) {
        LinearLayout pageContainer = new LinearLayout(this);
        LinearLayout.LayoutParams pageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int padding = DisplayUtil.dpToPx(this, 1f);
        pageContainer.setPadding(padding, padding, padding, padding);
        pageContainer.setLayoutParams(pageParam);
        pageContainer.setOrientation(pageLayout.orientation);
        pageContainer.setBackgroundResource(R.color.color_screen_bg);

        // Clearing first keeps previewViews equal to the cells of the template just built, in
        // order, so cell index i maps to collageItems index i.
        previewViews.clear();

        for (LayoutRow layoutRow : pageLayout.rows) {
            LinearLayout rowContainer = new LinearLayout(this);
            LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, layoutRow.weight);
            rowContainer.setLayoutParams(rowParam);
            rowContainer.setOrientation(layoutRow.orientation);
            rowContainer.setBackgroundResource(R.color.color_screen_bg);

            for (ImageFrame imageFrame : layoutRow.images) {
                PagerImageView frameView = new PagerImageView(this);
                // Unlike the thumbnail version, these cells are clickable and open the per-image
                // menu.
                frameView.setOnClickListener(previewClickListener);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, imageFrame.weight);
                int left = DisplayUtil.dpToPx(this, imageFrame.left);
                int top = DisplayUtil.dpToPx(this, imageFrame.top);
                int right = DisplayUtil.dpToPx(this, imageFrame.right);
                int bottom = DisplayUtil.dpToPx(this, imageFrame.bottom);
                param.setMargins(left, top, right, bottom);
                frameView.setLayoutParams(param);
                frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameView.setBackgroundResource(R.color.colorGray);
                // The placeholder stays until a decoded bitmap arrives, and the cell has no tag
                // until then.
                frameView.setImageResource(R.mipmap.def_null); // 占位图片
                rowContainer.addView(frameView);
                previewViews.add(frameView);
            }
            pageContainer.addView(rowContainer);
        }

        return pageContainer;
    }


    /**
     * 切换模版
     */
    public final void loadTemplate(int layoutIndex) {
        // 更新拼图模版区域
        collageContainer.removeAllViews();
        // The preview is rebuilt from scratch, so rotations or flips stay in the PhotoItem bitmaps
        // and are not lost with the old views.
        View preview = buildPreviewLayout(layoutTemplates.get(layoutIndex));
        collageContainer.addView(preview);
        // 更新底部缩略图选择区
        thumbnailAdapter.setSelectedPosition(layoutIndex);
    }

    /**
     * 保存拼接的图片到本地
     */
    public final void saveCollage() {
        // The popup is closed before the collage container is written out.
        dismissMenu();
        ImageSaver.saveView(collageContainer, this);
        showToastResource(R.string.collage_save_ok);
    }

    /**
     * 顶栏右侧按钮：已授权则保存，否则展示插屏广告
     */
    @Override
    public void onTopRightClick() {
        // Authorized users save at once. Others get the interstitial if it is loaded, and its
        // onAdClosed saves and finishes. If no ad is loaded, one is requested, and nothing is
        // saved on this tap.
        if (ACApplication.authorized) {
            saveCollage();
            closeActivity();
        } else if (!showInterstitialIfReady()) {
            requestAd();
        }
    }

    @Override
    public void onDestroy() {
        // The executor stops taking new decodes. Tasks already queued may still run and post to
        // bitmapHandler.
        executor.shutdown();
        super.onDestroy();
    }

    public InterstitialAd interstitialAd;



    public final void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_app_chaye));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad finishes the save flow for users who are not authorized.
                saveCollage();
                finish();
            }
        });
    }
    public final void requestAd() {
        // Skipping the request while an ad is loading or already loaded avoids starting a second
        // load.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Returns true only if an ad was loaded and shown. The caller then relies on the ad listener
     * to save.
     */
    public final boolean showInterstitialIfReady() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            return false;
        }
    }


}
