/*
 * Feeds a staggered-grid home list where row 0 is a header, row 1 is a grid of inner banners and
 * every later row is a paged product. The paging differ's updates are shifted by two so they land
 * behind the header rows, and getItem(position - 2) undoes that shift. The header either loads the
 * first banner's page in a WebView or lists the banners. The WebView's file chooser parks the
 * page's callback in a field until onFileChosen answers it, and link taps in that page pass
 * through InterceptionUrl. Pager state (currentPage, numPages, timer, handler) is reset when row 0
 * binds or a new list is submitted.
 */
package com.in.groupbaz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.InnerBannerEntity;
import com.in.groupbaz.entity.ProductEntity;
import com.in.groupbaz.fragments.CategoryTabGeneralFragment;
import com.in.groupbaz.utils.ProportionalImageView;
import com.in.groupbaz.view.ProductDetailsActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the current PagedList and diffs new lists with ProductEntity.DIFF_CALLBACK, reporting
     * changes through the shifting callback built in the constructor.
     */
    private final AsyncPagedListDiffer<ProductEntity> mDiffer;
    /**
     * Forwards updates to this adapter's notifyItem methods; it is reached only through the
     * wrapper that adds the two header rows.
     */
    private final AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
    private Context context;
    CategoryTabGeneralFragment categoryTabGeneralFragment;
    private List<InnerBannerEntity> runningBannerEntity;
    /**
     * Groups thousands and drops decimals, e.g. 1499.0 becomes "1,499".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    /**
     * Pager position and page count, read by the swipe runnable and reset by onBindViewHolder,
     * submitList and notifySlidingAdapter.
     */
    private int currentPage = 0;
    private int numPages = 0;
    private Timer swipeTimer;
    private Handler handler;
    private Runnable update;
    private HomePageSlidingAdapter slidingImageAdapter;
    private ArrayList<String> imageUrlList;
    /**
     * The page's pending file-chooser callback; it is set in onShowFileChooser and answered and
     * cleared by onFileChosen.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * The "file:" path of the camera target file from the latest chooser, used when the result
     * carries no data.
     */
    private String mCameraPhotoPath;
    public final static int INPUT_FILE_REQUEST_CODE = 1;
    List<InnerBannerEntity> innerBannerEntity2;
    private float m_downX;
    private int dotscount;
    private ImageView[] dots;


    public HomePageProductAdapter(Context context, List<InnerBannerEntity> runningBannerEntity,
                                  CategoryTabGeneralFragment categoryTabGeneralFragment,
                                  List<InnerBannerEntity> innerBannerEntity2) {
        this.context = context;
        this.categoryTabGeneralFragment = categoryTabGeneralFragment;
        this.runningBannerEntity = runningBannerEntity;
        this.innerBannerEntity2 = innerBannerEntity2;

        // Product positions are shifted past the two header rows
        mDiffer = new AsyncPagedListDiffer<>(
                new ListUpdateCallback() {
                    @Override
                    public void onInserted(int position, int count) {
                        // A product inserted at list index 0 is reported as an insert at adapter
                        // position 2, right after the inner-banner row.
                        adapterCallback.onInserted(position + 2, count);
                    }

                    @Override
                    public void onRemoved(int position, int count) {
                        adapterCallback.onRemoved(position + 2, count);
                    }

                    @Override
                    public void onMoved(int fromPosition, int toPosition) {
                        adapterCallback.onMoved(fromPosition + 2, toPosition + 2);
                    }

                    @Override
                    public void onChanged(int position, int count, Object payload) {
                        adapterCallback.onChanged(position + 2, count, payload);
                    }
                },
                new AsyncDifferConfig.Builder<>(ProductEntity.DIFF_CALLBACK).build());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;

        // The view types come from getItemViewType, so only 0, 1 and -1 occur; any other value
        // throws.
        switch (viewType) {
            case 0:
                View header = inflater.inflate(R.layout.common_header_layout, parent, false);
                holder = new HeaderViewHolder(header);
                break;
            case 1:
                View headerBanner = inflater.inflate(R.layout.inner_banner_2_layout, parent, false);
                holder = new InnerBannerViewHolder(headerBanner);
                break;
            case -1:
                View view = inflater.inflate(R.layout.home_page_product_item_layout, parent, false);
                holder = new ProductViewHolder(view);
                break;
            default:
                throw new RuntimeException("Could not inflate layout");

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binding row 0 also stops any running swipe timer and pending pager posts and rewinds
        // currentPage, so a rebind of the header starts the pager from the start.
        if (position == 0) {
            // The cast needs the list to use a StaggeredGridLayoutManager; full span stretches the
            // header across all columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            Log.e("he", "hel");
            currentPage = 0;
            if (swipeTimer != null) {
                swipeTimer.cancel();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                configureHeaderViewHolder(headerViewHolder, position);
                break;
            case 1:
                InnerBannerViewHolder innerBannerViewHolder = (InnerBannerViewHolder) holder;
                configureInnerBannerViewHolder(innerBannerViewHolder, position);
                break;
            case -1:
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                configureProductViewHolder(productViewHolder, position);
                break;

        }
    }

    /**
     * Header row: a WebView for a banner page, a card, and a list for banners when no page is
     * shown.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.headerRecyclerVIew)
        RecyclerView headerRecyclerVIew;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class InnerBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.innerBannerRecyclerView)
        RecyclerView innerBannerRecyclerView;
        @BindView(R.id.innerBannerSeperator)
        View innerBannerSeperator;

        public InnerBannerViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prodImage)
        ProportionalImageView prodImage;
        @BindView(R.id.prodName)
        TextView prodName;
        @BindView(R.id.prodPrice)
        TextView prodPrice;
        @BindView(R.id.prodMrp)
        TextView prodMrp;
        @BindView(R.id.prodDiscount)
        TextView prodDiscount;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;
        @BindView(R.id.offerLayout)
        RelativeLayout offerLayout;
        @BindView(R.id.offerTextView)
        TextView offerTextView;

        public ProductViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one product row from the differ's item at position - 2, and wires its click and its
     * offer-badge side.
     */
    public void configureProductViewHolder(ProductViewHolder productViewHolder, int position) {
        try {

            // The first two adapter positions are header rows
            ProductEntity productEntity = mDiffer.getItem(position - 2);

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The differ returns null for a placeholder that has not loaded yet, and then
                    // no view of the row is set here.
                    if (productEntity != null) {
                        Glide.with(context)
                                .load(productEntity.getProdImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.small_arch_coupon_bg))
                                .into(productViewHolder.prodImage);
                        productViewHolder.prodName.setText(productEntity.getProductName());

                        // The selling price arrives as a string and is parsed, while the MRP is
                        // already numeric; a selling price of "1499" shows as ₹1,499.
                        productViewHolder.prodPrice.setText("\u20B9" + numberFormat.format(Double.parseDouble(productEntity.getSellingPrice())));
                        productViewHolder.prodMrp.setText("\u20B9" + numberFormat.format(productEntity.getMrp()));
                        // OR-ing in the strike-through flag keeps whatever paint flags the view
                        // already had.
                        productViewHolder.prodMrp.setPaintFlags(productViewHolder.prodMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        if (productEntity.getMrp() > Double.parseDouble(productEntity.getSellingPrice())) {
                            // Discount is the price cut as a percentage of MRP. For example, MRP
                            // 1000 and selling 750 gives (250 * 100) / 1000 = 25, shown as "25%".
                            double discount = ((productEntity.getMrp() - Double.parseDouble(productEntity.getSellingPrice())) * 100) / productEntity.getMrp();
                            if (discount > 0) {
                                productViewHolder.prodDiscount.setVisibility(View.VISIBLE);
                                productViewHolder.prodDiscount.setText(numberFormat.format(discount) + "%");
                            } else {
                                productViewHolder.prodDiscount.setVisibility(View.GONE);
                            }
                        }

                        // This check sets the final visibility and overrides the block above: a
                        // selling price equal to or above MRP hides both the MRP and the discount,
                        // and otherwise both are shown.
                        if (productEntity.getMrp() <= Double.parseDouble(productEntity.getSellingPrice())) {
                            productViewHolder.prodDiscount.setVisibility(View.GONE);
                            productViewHolder.prodMrp.setVisibility(View.GONE);
                        } else {
                            productViewHolder.prodDiscount.setVisibility(View.VISIBLE);
                            productViewHolder.prodMrp.setVisibility(View.VISIBLE);
                        }


                        // The offer badge appears only for non-null, non-empty text.
                        if (productEntity.getDynamicTextList() != null && !productEntity.getDynamicTextList().equalsIgnoreCase("")) {
                            productViewHolder.offerLayout.setVisibility(View.VISIBLE);
                            productViewHolder.offerTextView.setText(productEntity.getDynamicTextList());
                        } else {
                            productViewHolder.offerLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });


            // The listener is set again on each bind so it captures this row's entity. A null
            // entity still opens the details screen, but without the spuId and targetId extras.
            productViewHolder.mainLayout.setOnClickListener((v) -> {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                if (productEntity != null) {
                    intent.putExtra("spuId", productEntity.getSpuId());
                    intent.putExtra("targetId", productEntity.getSpuId());

                }
                intent.putExtra("source", "HomeGroup");
                intent.putExtra("sourceId", "0");
                intent.putExtra("target", "ProductDetails");
                context.startActivity(intent);
            });



            // The parity is of the adapter position, which includes the two header rows. Position
            // 2 (the first product) gets the left badge and position 3 the right one.
            if (position % 2 != 0) {
                ((LinearLayout.LayoutParams) productViewHolder.offerLayout.getLayoutParams()).gravity = Gravity.RIGHT;
                productViewHolder.offerLayout.setBackground(context.getResources().getDrawable(R.drawable.bottem_right_round_black_bg));
            } else {
                ((LinearLayout.LayoutParams) productViewHolder.offerLayout.getLayoutParams()).gravity = Gravity.START;
                productViewHolder.offerLayout.setBackground(context.getResources().getDrawable(R.drawable.bottem_left_round_black_bg));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands the differ a new paged list, swaps in the new banner list and stops the pager.
     * notifyDataSetChanged then rebinds every row, including both header rows.
     */
    public void submitList(PagedList<ProductEntity> pagedList, List<InnerBannerEntity> runningBannerEntity) {
        mDiffer.submitList(pagedList);
        this.runningBannerEntity = runningBannerEntity;
        currentPage = 0;
        numPages = 0;
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The two header rows are always counted: 10 loaded products give 12 rows, and an empty
        // list still gives 2.
        return mDiffer.getItemCount() + 2;
    }

    /**
     * Chooses the header's content from runningBannerEntity, which must be non-null because its
     * size is read.
     */
    public void configureHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {

        if (position == 0) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) headerViewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);

        }

        imageUrlList = new ArrayList<>();
        imageUrlList.clear();
        if (slidingImageAdapter != null) {
            slidingImageAdapter.notifyDataSetChanged();
        }
        // Collects the group-banner URLs of entries whose type is "BANNER" in any letter case.
        for (int i = 0; i < runningBannerEntity.size(); i++) {
            if (runningBannerEntity.get(i).getBannerType() != null && runningBannerEntity.get(i).getBannerType().equalsIgnoreCase("BANNER")) {
                imageUrlList.add(runningBannerEntity.get(i).getGroupBanner());
            }
        }

        // The WebView is used only when no entry is a BANNER and the first entry has a non-empty
        // inner-banner URL; that URL is loaded and the entry's group id goes to link handling.
        // Every other case, including an empty list, falls to the banner list below.
        if (imageUrlList.size() == 0 && runningBannerEntity.size() > 0 &&
                runningBannerEntity.get(0).getInnerBannerUrl() != null && !runningBannerEntity.get(0).getInnerBannerUrl().equalsIgnoreCase("")) {
            initWebView(headerViewHolder.webView, runningBannerEntity.get(0).getGroupId());
            renderPost(headerViewHolder.webView, runningBannerEntity.get(0).getInnerBannerUrl());
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            headerViewHolder.headerRecyclerVIew.setLayoutManager(linearLayoutManager);
            headerViewHolder.headerRecyclerVIew.setHasFixedSize(true);
            headerViewHolder.headerRecyclerVIew.setNestedScrollingEnabled(false);
            // A new banner adapter over the full runningBannerEntity list is created on every
            // bind.
            HeaderInnerBannerAdapter headerInnerBannerAdapter = new HeaderInnerBannerAdapter(runningBannerEntity, context, categoryTabGeneralFragment);
            headerViewHolder.headerRecyclerVIew.setAdapter(headerInnerBannerAdapter);
        }


        if (imageUrlList.size() == 0 && runningBannerEntity.size() == 0) {

        } else {

        }

    }

    /**
     * Shows innerBannerEntity2 as a two-column grid. A new adapter is set on each bind, and both
     * the list and the separator are hidden when that list is empty.
     */
    public void configureInnerBannerViewHolder(InnerBannerViewHolder innerBannerViewHolder, int position) {
        if (position == 1) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) innerBannerViewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        InnerBanner2Adapter innerBanner2Adapter = new InnerBanner2Adapter(innerBannerEntity2, context, categoryTabGeneralFragment);
        innerBannerViewHolder.innerBannerRecyclerView.setLayoutManager(gridLayoutManager);
        innerBannerViewHolder.innerBannerRecyclerView.setHasFixedSize(true);
        innerBannerViewHolder.innerBannerRecyclerView.setNestedScrollingEnabled(false);
        innerBannerViewHolder.innerBannerRecyclerView.setAdapter(innerBanner2Adapter);

        if (innerBannerEntity2.size() > 0) {
            innerBannerViewHolder.innerBannerRecyclerView.setVisibility(View.VISIBLE);
            innerBannerViewHolder.innerBannerSeperator.setVisibility(View.VISIBLE);
        } else {
            innerBannerViewHolder.innerBannerRecyclerView.setVisibility(View.GONE);
            innerBannerViewHolder.innerBannerSeperator.setVisibility(View.GONE);
        }


    }

    /**
     * Advances the given pager every 7 seconds, starting 7 seconds after the call.
     */
    private void autoStartTimer(ViewPager viewPager) {
        handler = new Handler();
        swipeTimer = new Timer();
        update = new Runnable() {
            @Override
            public void run() {
                // The page wraps before use: with numPages 3 it shows pages 0, 1 and 2, then
                // currentPage reaches 3 and resets to 0.
                if (currentPage == numPages) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        // The Timer runs on its own thread, so it only posts the page change to the handler. That
        // handler belongs to the thread that called autoStartTimer.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.post(update);
                }
            }
        }, 7000, 7000);

    }

    /**
     * Hands the chooser's result to the page.
     */
    public void onFileChosen(int resultCode, Intent data) {
        // Each callback is answered once and then cleared, so a second result, or one with no
        // pending chooser, does nothing.
        if (mFilePathCallback == null) return;
        mFilePathCallback.onReceiveValue(chosenFiles(resultCode, data, mCameraPhotoPath));
        mFilePathCallback = null;
    }

    /**
     * What a file chooser's result gives a web page: a picked file (the result data), the camera
     * shot at cameraPhotoPath when there is no data, or null on a cancel.
     */
    public static Uri[] chosenFiles(int resultCode, Intent data, String cameraPhotoPath) {
        if (resultCode == Activity.RESULT_OK) {
            // Data from the result wins over the camera path when both exist.
            if (data != null && data.getDataString() != null) {
                return new Uri[]{Uri.parse(data.getDataString())};
            } else if (cameraPhotoPath != null) {
                return new Uri[]{Uri.parse(cameraPhotoPath)};
            }
        }
        return null;
    }

    /**
     * Acts only once slidingImageAdapter exists. It then needs swipeTimer and handler to be
     * non-null, because it calls them without checks.
     */
    public void notifySlidingAdapter() {
        if (slidingImageAdapter != null) {
            imageUrlList.clear();
            currentPage = 0;
            numPages = 0;
            swipeTimer.cancel();
            handler.removeCallbacksAndMessages(null);
            // This list is the one passed to the constructor or submitList, so clearing it also
            // empties the caller's list.
            runningBannerEntity.clear();
            slidingImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the header WebView: a file chooser for page uploads, link interception tied to
     * groupId, uncached loading with JavaScript on, and a tagged user agent.
     */
    private void initWebView(WebView mWebView, int groupId) {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                // A chooser that is still pending is answered with null before being replaced, so
                // each callback the WebView hands over gets a reply.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A camera option is offered only when some app handles image capture.
                if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File

                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The "file:" prefix lets chosenFiles parse the stored path straight into
                        // a file Uri if the camera result has no data.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        // If the image file cannot be created, the camera option is dropped
                        // instead of capturing to nowhere.
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    // With an empty array the chooser offers only the image pickers.
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // The chooser is started from the fragment with request code 1; onFileChosen then
                // answers mFilePathCallback from that result.
                categoryTabGeneralFragment.startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells the WebView that the app will answer filePathCallback
                // itself.
                return true;
            }


        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation goes to InterceptionUrl, and returning true stops the WebView
                // from loading on its own. InterceptionUrl loads the URL itself when it is not a
                // banner link.
                InterceptionUrl(url, mWebView, groupId);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File

                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                return true;
            }

        });
        // The cache is cleared and caching turned off, so each load fetches the page fresh.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Pages reach the interface below as the JavaScript object WebViewActivity.
        mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(context), "WebViewActivity");
        mWebView.setHorizontalScrollBarEnabled(false);
        String userAgent = webSettings.getUserAgentString();
        // The suffix is appended to the default agent, so the page and its server see it in
        // navigator.userAgent and in request headers.
        String customUserAgent = userAgent + " groupbaz_native_ android";
        webSettings.setUserAgentString(customUserAgent);

        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Cancel events are consumed here and never reach the WebView; all other touches
                // pass through.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_CANCEL)
                    return true;
                return false;

            }
        });
    }

    private class MyWebChromeClient extends WebChromeClient {

        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }

    }

    /**
     * The string is loaded as a URL, not posted as a body.
     */
    private void renderPost(WebView mWebView, String postBody) {
        mWebView.loadUrl(postBody);

    }

    public class WebViewJavaScriptInterface {
        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void getAfqPaymentDetails(int llPayment, String llPosition) {
        }
    }

    private File createImageFile() throws IOException {
        // The file gets a name like JPEG_<yyyyMMdd_HHmmss>_<random digits>.jpg in the public
        // Pictures folder. createTempFile throws IOException when it cannot create it.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Reads the link's query parameters, with header cleaned as text that may contain spaces. A
     * link such as ?linkInfo=abc&header=Deals becomes bannerClick("abc", "Deals", "GroupTopHtml",
     * groupId), while a link without linkInfo loads in the same WebView.
     */
    public void InterceptionUrl(String url, WebView mWebView, int groupId) {
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.registerParameter("header", UrlQuerySanitizer.getSpaceLegal());
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.parseUrl(url);
        String linkInfo = sanitizer.getValue("linkInfo");
        String title = sanitizer.getValue("header");
        if (linkInfo != null) {
            categoryTabGeneralFragment.bannerClick(linkInfo, title, "GroupTopHtml", groupId);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the header, row 1 the inner-banner grid, and every other row a product.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return -1;
    }


}
