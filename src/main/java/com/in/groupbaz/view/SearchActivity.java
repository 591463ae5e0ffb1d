/*
 * Runs a product search screen: the search box and the recent-keyword chips feed searchData, which
 * passes a keyword to a ProductSearchViewModel whose paged results fill a two-column staggered
 * grid. onCreate builds the view model, attaches the listeners and loads saved keywords from
 * LocalSqliteDatabase. getData is reached only through initUI when the network check passes; it
 * creates the adapter and subscribes to the view model's paged list, loading status and no-data
 * status. The shared fields query, recentSearchList and isFirstTimeSearch tie these paths
 * together: a successful search records query as a chip and in the database, and isFirstTimeSearch
 * decides whether an empty result shows the no-results layout.
 */
package com.in.groupbaz.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.in.groupbaz.R;
import com.in.groupbaz.adapter.GroupProductAdapter;
import com.in.groupbaz.database.LocalSqliteDatabase;
import com.in.groupbaz.viewmodel.ProductSearchViewModel;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.searchEdittext)
    EditText searchEdittext;
    @BindView(R.id.recent_search_layout)
    LinearLayout recent_search_layout;
    @BindView(R.id.entry_chip_group)
    ChipGroup entry_chip_group;
    @BindView(R.id.close_icon)
    RelativeLayout close_icon;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    @BindView(R.id.mainText_tv)
    TextView mainText_tv;
    @BindView(R.id.subText_tv)
    TextView subText_tv;
    @BindView(R.id.continue_btn)
    Button continue_btn;

    ProductSearchViewModel productSearchViewModel;
    GroupProductAdapter groupProductAdapter;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    LocalSqliteDatabase db;

    /**
     * Current keyword. The view model factory reads it only when the view model is first created.
     * searchData and chip clicks overwrite it, and the no-data observer uses it to know which
     * keyword to record.
     */
    String query="";
    /**
     * Keywords shown as chips. Each chip's tag is its index in this list, so the list and the chip
     * group must be rebuilt together whenever an entry is removed.
     */
    ArrayList<String> recentSearchList=new ArrayList<>();
    /**
     * True while the screen shows results for an empty keyword (at start, after clearing the box,
     * or after a reset); while it is true, a "No Data" status hides the no-results layout instead
     * of showing it.
     */
    boolean isFirstTimeSearch=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        // FOR INITIALIZE WITH QUERY
        productSearchViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ProductSearchViewModel(query);
            }
        }).get(ProductSearchViewModel.class);

        searchEdittext.requestFocus();

        // The shared no-data layout is reworded for search, and its continue button is hidden.
        imageIcon.setImageResource(R.mipmap.search_result_icon);
        mainText_tv.setText("Sorry! No results found");
        subText_tv.setText("Check the spelling or try something else");
        continue_btn.setVisibility(View.GONE);

        // GET LOCAL DATABASE INSTANCE
        db=LocalSqliteDatabase.getInstance(this);
        // CLEAR BEFORE ADDING
        recentSearchList.clear();

        // CHECK NETWORK STATUS ONCREATE
        if(isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }

        // LISTINER FOR SEARCH EDITTEXT
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword=searchEdittext.getText().toString();
                    // An empty keyword shows a toast instead of searching, yet the action is still
                    // reported as handled.
                    if(keyword.length()!=0){
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchEdittext.getWindowToken(), 0);
                        // Clearing the flag before searching makes a "No Data" result show the
                        // no-results layout.
                        isFirstTimeSearch=false;
                        searchData(keyword);
                    }else{
                        showToast("Search field can not be blank");
                    }
                    handled = true;
                }
                return handled;
            }
        });

        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than one character shows the clear icon, and one character hides it.
                // An empty box also restores the first-time state and reloads the empty-keyword
                // results. For example, deleting "ab" goes "ab" (icon shown), then "a" (icon
                // hidden), then "" (reload).
                if(s.toString().length()>1){
                    close_icon.setVisibility(View.VISIBLE);
                    // CHECK RECENT SEARCH LIST SIZE
                    if(recentSearchList.size()>0)
                        recent_search_layout.setVisibility(View.VISIBLE);
                }else{
                    if(s.toString().length()==0){
                        // CALL IN CASE OF TXT LENGT=0
                        isFirstTimeSearch=true;
                        searchData("");
                    }
                    close_icon.setVisibility(View.GONE);
                }
            }
        });


        // GET RECENT SEARCH LIST FROM DATABASE
        recentSearchList=db.getRecentSearchProduct();

        // INITIALIZE RECENT SEARCH LAYOUT
        if(recentSearchList.size()>0){
            recent_search_layout.setVisibility(View.VISIBLE);
        }else{
            recent_search_layout.setVisibility(View.GONE);
        }
        // ADD RECENTSEARCH IN CHIP GROUP
        setMostRecentSearchLayout();
    }

    // ADD RECENT SERACHED KEYWORD LIST IN CHIP GROUP
    public void setMostRecentSearchLayout(){
        // REMOVE ALL VIEWS BEFORE ADDING
        entry_chip_group.removeAllViews();

        // Each chip gets its list index as its tag, so the listeners look up the keyword at click
        // time; every call rebuilds the whole group from the list.
        for (int i = 0; i < recentSearchList.size(); i++) {
            final Chip chip=new Chip(this);
            chip.setChipDrawable(ChipDrawable.createFromResource(this,R.xml.my_chip));
            // Converts 10 dp to pixels for the chip's horizontal padding, e.g. 20 px on a screen
            // with density 2.0.
            int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10, getResources().getDisplayMetrics());
            chip.setTag(i);
            chip.setPadding(paddingPx,0,paddingPx,0);
            chip.setText(recentSearchList.get(i));
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword is deleted from the database first, then the chip view, then the
                    // list entry. The rebuild at the end renumbers the tags so the remaining
                    // indices match the shortened list.
                    int chipIndex=(int)v.getTag();
                    db.deleteRecentSearchProduct(recentSearchList.get(chipIndex));
                    entry_chip_group.removeView(chip);
                    // indexOf returns the first equal entry. That is chipIndex unless the
                    // same keyword also appears earlier.
                    int index = recentSearchList.indexOf(recentSearchList.get(chipIndex));
                    if(index!=-1){
                        recentSearchList.remove(index);
                    }
                    // CHECK RECENT SEARCH LIST IS WHETHER EMPTY OR NOT
                    if(recentSearchList.size()<=0){
                        recent_search_layout.setVisibility(View.GONE);
                    }
                    // FOR UPDATING THE TAG
                    setMostRecentSearchLayout();
                }
            });

            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped keyword becomes query before setText, so the no-data observer
                    // records it when results arrive.
                    int chipIndex=(int)v.getTag();
                    query=recentSearchList.get(chipIndex);

                    // UPDATE FILL SEARCH DATA IN EDIT TEXT
                    searchEdittext.setText(query);
                    searchEdittext.setSelection(searchEdittext.getText().length());
                    // Set explicitly because afterTextChanged hides the icon for a one-character
                    // keyword.
                    close_icon.setVisibility(View.VISIBLE);

                    // CLOSE KEYBOARD AFTER CLICKING
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdittext.getWindowToken(), 0);

                    isFirstTimeSearch=false;
                    // CALL API WITH RECENT SEARCHED KEYWORD
                    searchData(query);
                }
            });
            entry_chip_group.addView(chip);
        }
    }

    /**
     * Rechecks the network itself before calling getData, so callers need not check first.
     */
    public void initUI(){
        // CHECK INERNET CONNECTION TO PROCEED
        if(isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
            getData();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck(){
        // PROCEED IF INTERNET AVAILABLE
        if(isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the adapter and the two-column vertical grid, then subscribes to three view model
     * streams tied to this activity's lifecycle; the adapter is attached to the RecyclerView only
     * after the observers are set.
     */
    public void getData(){
        progressBar.setVisibility(View.VISIBLE);

        groupProductAdapter=new GroupProductAdapter(this, 0, "SearchPage");
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        productRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        productSearchViewModel.pagedListLiveData.observe(this,data-> groupProductAdapter.submitList(data));

        // Any status other than "Loading" (compared ignoring case) hides the progress overlay.
        productSearchViewModel.getProgressLoadStatus().observe(this,status->{
            if(status.equalsIgnoreCase("Loading"))
                progressBar.setVisibility(View.VISIBLE);
            else
                progressBar.setVisibility(View.GONE);
        });

        productSearchViewModel.getNoDataStatus().observe(this,status->{
            // "No Data" shows the no-results layout only after a search the user started; any
            // other status counts as results for query.
            if(status.equalsIgnoreCase("No Data")){
                if(!isFirstTimeSearch){
                    // FOR MANUALLY SEARCHING
                    noDataLayout.setVisibility(View.VISIBLE);
                }else{
                    noDataLayout.setVisibility(View.GONE);
                }
            }else{
                // A result hides the recent-search panel and adds query as a chip only if it is
                // not already in the list. It saves query whenever the list then holds 10 or fewer
                // keywords, so the 11th distinct keyword becomes a chip but is not stored.
                noDataLayout.setVisibility(View.GONE);
                recent_search_layout.setVisibility(View.GONE);
                // ADD KEYWORD TO CHIP GROUP IF IT DOES NOT EXIST YET
                int index=recentSearchList.indexOf(query);
                if(index==-1){
                    recentSearchList.add(query);
                    setMostRecentSearchLayout();
                }

                // SAVE IN LOCAL DATABASE
                if(recentSearchList.size()<=10){
                    db.saveSearchProduct(query);
                }
            }
        });

        productRecyclerView.setAdapter(groupProductAdapter);
    }
    /**
     * Does nothing until getData has run, since groupProductAdapter and the data source are
     * created there.
     */
    public void searchData(String keyword){
        if(groupProductAdapter==null) return;
        // query is updated first so the no-data observer records this keyword when results arrive.
        this.query = keyword;
        // FIRST SET TO NULL
        groupProductAdapter.submitList(null);
        // YOU WILL GET THE LATEST RESULTS FROM NOW
        productSearchViewModel.updateQuery(keyword);
    }

    @OnClick(R.id.close_icon)
    public void resetSearch(){
        // Returns to the starting state: an empty keyword with isFirstTimeSearch set, so an empty
        // result shows no message. The chip panel reappears, rebuilt, when saved keywords remain.
        close_icon.setVisibility(View.GONE);
        searchEdittext.setText("");

        isFirstTimeSearch=true;
        searchData("");
        if(recentSearchList.size()>0){
            recent_search_layout.setVisibility(View.VISIBLE);
            entry_chip_group.removeAllViews();
            setMostRecentSearchLayout();
        }
    }

    @OnClick(R.id.backIcon)
    public void goBack(){
        finish();
    }
}
