/*
 * Lists the user's price-cut entries for one status tab and runs a multi-step share flow for any
 * entry. onViewCreated wires three ViewModels: MyCuttingModel feeds a paged list and loading and
 * no-data states into the RecyclerView, LoginViewModel returns customer info, and
 * PriceCutViewModel returns the share-URL response. shareLink stores the share details in fields
 * and requests customer info. The customer-info observer then derives the sender name and requests
 * the share URL, that response starts DownloadImage, and its onPostExecute calls shareStart. The
 * steps pass data only through these shared fields, so each step relies on values set by
 * shareLink.
 */
package com.in.groupbaz.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.MyCuttingAdapter;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.entity.pricecut.PriceCutInitiateResponse;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.viewmodel.LoginViewModel;
import com.in.groupbaz.viewmodel.MyCuttingModel;
import com.in.groupbaz.viewmodel.PriceCutViewModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

public class MyCuttingTabGeneralFragment extends BaseFragment {

    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.opps_layout)
    LinearLayout opps_layout;

    private MyCuttingAdapter myCuttingAdapter;
    private MyCuttingModel myCuttingModel;
    /**
     * Argument key under which newInstance stores the tab status and onCreate reads it back.
     */
    private static final String CUTTING_STATUS = "cutting_status";
    /**
     * Stays empty when the fragment has no arguments; onViewCreated maps "COMPLETED" to "CLOSED"
     * before any ViewModel or the adapter reads it.
     */
    String cuttingStatus = "";
    String shareUrl;
    String sharePackageName,shareType;
    /**
     * Written by DownloadImage on its background thread and read by shareStart after
     * onPostExecute; if a download fails it keeps its previous value, which is null on the first
     * share.
     */
    Uri shareImageUri;
    boolean isInitiatorData;
    LimitOffsetEntity limitOffsetEntity;
    private LoginViewModel loginViewModel;
    private PriceCutViewModel priceCutViewModel;
    /**
     * Filled by shareLink and checkCustomerInfo, then read by shareStart to build the share
     * message.
     */
    private String isInitiator, initiatorName,otherMemberName,productName,sellingPrice,initialCutPrice,currentPrice;

    private int customerId,pcustomer_id;
    String cutCode;

    public MyCuttingTabGeneralFragment() {
        // Required empty public constructor
    }

    /**
     * Puts position and status into the arguments bundle so they survive the fragment being
     * recreated through the empty constructor.
     */
    public static MyCuttingTabGeneralFragment newInstance(int position, String status, Context context) {
        MyCuttingTabGeneralFragment generalFragment = new MyCuttingTabGeneralFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putString(CUTTING_STATUS, status);

        generalFragment.setArguments(arguments);

        return generalFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without arguments cuttingStatus keeps its empty default.
        if (getArguments() != null) {
            cuttingStatus = getArguments().getString(CUTTING_STATUS);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // This has to run before the factory below captures cuttingStatus, so that the model and
        // the adapter both see "CLOSED" for a completed tab.
        if (cuttingStatus.equalsIgnoreCase("COMPLETED")) {
            cuttingStatus = "CLOSED";
        }
        // The factory is used only when this fragment has no MyCuttingModel yet; after that the
        // existing instance is returned with the status it was built with.
        myCuttingModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MyCuttingModel(cuttingStatus);
            }
        }).get(MyCuttingModel.class);

        priceCutViewModel = ViewModelProviders.of(this,new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Built with 0 because this fragment uses it only for sharePriceCutUrl and its
                // response, not for a product list.
                return (T) new PriceCutViewModel(0);
            }
        }).get(PriceCutViewModel.class);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Second step of the share flow: the customer-info reply requested in shareLink arrives
        // here.
        loginViewModel.getCustomerInfoMutableLiveData().observe(getViewLifecycleOwner(), this::checkCustomerInfo);

        // Third step: the share-URL reply starts the image download.
        priceCutViewModel.getSharePriceCutResponseMutableLiveData().observe(getViewLifecycleOwner(),this::checkShareUrlResponse);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        myCuttingAdapter = new MyCuttingAdapter(getActivity(), this);
        Drawable mDivider = getResources().getDrawable(R.drawable.divider_drawable);
        ItemSeparator itemDecor = new ItemSeparator(getContext(), LinearLayout.VERTICAL, false, mDivider);
        productRecyclerView.addItemDecoration(itemDecor);
        productRecyclerView.setLayoutManager(mLayoutManager);

        // Each new page list goes to the adapter along with the possibly remapped tab status.
        myCuttingModel.pagedListLiveData.observe(getViewLifecycleOwner(), dataList -> myCuttingAdapter.submitList(dataList,cuttingStatus));

        myCuttingModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), s -> {
            // Any status other than "Loading" hides the progress bar.
            if (s.equalsIgnoreCase("Loading")) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        myCuttingModel.getNoDataLoadStatus().observe(getViewLifecycleOwner(), s -> {
            // When there is no data, only the CLOSED tab shows opps_layout; other tabs leave its
            // visibility unchanged.
            if (s.equalsIgnoreCase("Data Present")) {
                opps_layout.setVisibility(View.GONE);
            } else {
               if(cuttingStatus.equalsIgnoreCase("CLOSED")){
                   opps_layout.setVisibility(View.VISIBLE);
               }
            }
        });

        productRecyclerView.setAdapter(myCuttingAdapter);
    }

    /**
     * First step of sharing: it stores every argument in fields because the later steps run in
     * observer callbacks and in a parameterless AsyncTask. It then shows the progress bar and asks
     * for the customer's info, whose reply lands in checkCustomerInfo.
     */
    public void shareLink(LimitOffsetEntity limitOffsetEntity, String shareType,String sharePackageName,String shareUrl, String isInitiator, int customerId,int pcustomer_id,String productName,String sellingPrice,String currentPrice,String initialCutPrice) {
        this.shareType = shareType;
        this.isInitiator = isInitiator;
        this.customerId = customerId;
        this.pcustomer_id = pcustomer_id;
        this.sharePackageName = sharePackageName;
        this.shareUrl = shareUrl;
        this.productName = productName;
        this.sellingPrice = sellingPrice;
        this.initialCutPrice = initialCutPrice;
        this.currentPrice = currentPrice;
        progressBar.setVisibility(View.VISIBLE);
        this.limitOffsetEntity = limitOffsetEntity;
        isInitiatorData = true;
        // A LoginResponseData that carries only the customer id serves as the request.
        LoginResponseData loginResponseData = new LoginResponseData();
        loginResponseData.setCustomerId(customerId);
        loginViewModel.getCustomerInfo(loginResponseData);
    }

    /**
     * Derives initiatorName from the first record of a response with code 200: the first name if
     * it is non-empty, otherwise a masked mobile number. Both branches go on to request the share
     * URL, so sharing continues even when the lookup fails.
     */
    private void checkCustomerInfo(LoginResponse loginResponse) {
        progressBar.setVisibility(View.GONE);

        String firstName = "";
        if (loginResponse != null && loginResponse.getResponseCode() == 200
                && loginResponse.getData() != null && loginResponse.getData().size() > 0) {

            if (loginResponse.getData().get(0).getFirstName() != null && !loginResponse.getData().get(0).getFirstName().equalsIgnoreCase("")) {
                firstName = loginResponse.getData().get(0).getFirstName();

            }
            // Mask example: mobile "0123456789" keeps characters 0–2 and 8–9 and becomes
            // "012*****89"; the mobile needs at least ten characters or substring throws.
            if (firstName.length() > 0) {
                initiatorName = firstName;

            } else {
                // Masked mobile number when no first name is available
                initiatorName = loginResponse.getData().get(0).getMobile().substring(0, 3).concat("*****")
                        .concat(loginResponse.getData().get(0).getMobile().substring(8, 10));
            }
            progressBar.setVisibility(View.GONE);
            priceCutViewModel.sharePriceCutUrl(limitOffsetEntity);

        } else {
            // On a missing or failed response the message is signed with an empty name.
            initiatorName = "";
            otherMemberName = "";

            progressBar.setVisibility(View.GONE);
            priceCutViewModel.sharePriceCutUrl(limitOffsetEntity);
        }
    }
    /**
     * Runs when the share-URL reply arrives and starts the image download; the message later uses
     * the shareUrl given to shareLink.
     */
    public void checkShareUrlResponse(PriceCutInitiateResponse priceCutInitiateResponse) {

        new DownloadImage(getContext()).execute();


    }

    /**
     * Inserts the bitmap into the MediaStore images with the title "Title" and parses the returned
     * path string as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

/**
 * This is an inner class: it uses the context it was given and writes the fragment's
 * shareImageUri field.
 */
public class DownloadImage extends AsyncTask<String, Void, Void> {

    String mPath;
    File Directory;
    private Context context;
    /**
     * The context is used for the cache directory, for Glide and for FileProvider.
     */
    private DownloadImage(Context context) {
        this.context = context;
    }
    /**
     * Runs off the main thread, so the blocking fileFuture.get() and the file copy are allowed
     * here.
     */
    @Override
    protected Void doInBackground(String... params) {

        // ...and here's the file name under which you want to save it.

        File f = new File(
                context.getExternalCacheDir(),
                "share_image_" + System.currentTimeMillis() + ".png");

        // mkdirs returns true only when it actually created directories, so an existing cache dir
        // logs nothing.
        if(f.getParentFile().mkdirs()){
            Log.e("Hel","Creader");
        }
        try {

            // The timestamp signature gives each request a new cache key, so Glide fetches the
            // image again instead of reusing an earlier download.
            FutureTarget<File> fileFuture = Glide.with(context)
                    .load("https://assets.example/price_cut_share_img.png")
                    .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            // Blocks until the download finishes; a failed load surfaces as ExecutionException,
            // which is caught below.
            File cacheFile = fileFuture.get();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(new FileInputStream(cacheFile));
                out = new BufferedOutputStream(new FileOutputStream(f));

                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop; each pass writes exactly
                // the n bytes read, so the last partial buffer is not padded.
                for (int n = 0; (n = in.read(buffer)) > 0;) {

                    out.write(buffer, 0, n);
                }

                out.flush();
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }
            }
            // The authority is the app package name plus ".fileprovider" and must match a
            // FileProvider declared for the app whose paths cover the external cache dir.
            shareImageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", f);
        } catch (InterruptedException | ExecutionException | IOException e) {
            // After a failure shareImageUri is left as it was, yet onPostExecute still calls
            // shareStart.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // onPostExecute runs on the main thread, so shareStart can touch views and start an
        // activity.
        shareStart();
    }
}

    /**
     * Last step: it hides the progress bar, builds the message and picks how to send it based on
     * shareType.
     */
    public void shareStart(){

        progressBar.setVisibility(View.GONE);
        String message;
        try {


            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // setFlags replaces all flags, so it has to come before addFlags or the read grant
            // would be lost.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The read grant lets the receiving app open the content Uri of the image served by
            // FileProvider.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // "Y" in any case selects the initiator wording with initialCutPrice; any other value,
            // null included, selects the invitee wording, and both end with initiatorName.
            if (isInitiator != null && isInitiator.equalsIgnoreCase("Y")) {
                message="I'm so excited to welcome you to Groupbaz price cut game so as to get products at unbelievable prices.\n" +
                        "Click the link below to join:\n"
                        +shareUrl + "\n" +
                        "\n" +
                        "And start cuttingbaazi with me.\n" +
                        "\n" +
                        "I already cut ₹"+initialCutPrice + ", join in to cut more.\n" +
                        "\n" +
                        "I am counting on you.\n" +
                        "" + initiatorName;
            }else{
                message="Hey there,\n" +
                        "Welcome to Groupbaz price cut. Let's play together and help each other to cut prices for our favourite products. \n" +
                        "Join this link to play cuttingbaazi with me : "+"\n"+"\n"
                        + shareUrl+"\n" +
                        "\n" +
                        "We can also get the products for free by building our team.\n" +
                        "\n" +
                        "Come Onboard. \n" +
                        "\n" +
                        "I am counting on you!.\n" +
                        ""+initiatorName;
            }

                if(shareType.equalsIgnoreCase("WhatsApp")){
                    shareIntent.putExtra(Intent.EXTRA_TEXT,message);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                    shareIntent.setType("image/*");
                }else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT,shareUrl);
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("g_share_url", message);
                    clipboard.setPrimaryClip(clip);
                    showToastMsg("Message copied successfully");
                    shareIntent.setType("text/plain");
                }
            // "More" opens the system chooser; any other type targets sharePackageName directly,
            // for example shareType "WhatsApp" with that app's package goes straight to it.
            if(shareType.equalsIgnoreCase("More")){
                startActivity(Intent.createChooser(shareIntent, "Share  using"));
            }else {
                shareIntent.setPackage(sharePackageName);
                startActivity(shareIntent);
            }

        } catch (Exception ex) {
            // Any failure, such as ActivityNotFoundException when no app handles the package, is
            // caught and only printed.
            ex.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        // Layout whose views ButterKnife binds in onViewCreated.
        return R.layout.my_cutting_tab_fragment_layout;
    }
}
