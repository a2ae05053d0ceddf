/*
 * Shows every stored theatre as a searchable, selectable list and returns the chosen theatre IDs
 * to the calling screen. onCreate copies all Theatre records into MetaData rows, then hands them
 * and the incoming selection to the adapter. Typing in the search box filters the adapter, whose
 * item-count callback switches between the list and a no-results view. Pressing the done menu item
 * rebuilds the ID list from each row's selected flag and finishes with RESULT_OK.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.ChooseTheatreAdapter;
import in.cyvozo.android.callbacks.OnItemCityClickListener;
import in.cyvozo.android.model.MetaData;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ChooseTheatreActivityNew extends BaseActivity {


    /**
     * IDs passed in by the caller under "selectedTheatres"; the same key and list carry the result
     * back in selectTheatres.
     */
    private ArrayList<String> selectedTheatreID = new ArrayList<>();
    private SearchView search;

    /**
     * Every theatre as a MetaData row; its selected flags are the source of truth when the result
     * is built.
     */
    ArrayList<MetaData> theatreResults = new ArrayList<>();

    private ChooseTheatreAdapter chooseTheatreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_theatre);
        search = (SearchView) findViewById(R.id.searchView);
        // Declared final so the anonymous item-count listener below can capture it.
        final RecyclerView recyclerView;
        final ImageView transitionImage = findViewById(R.id.transition_image);
        final ConstraintLayout transitionViewsContainer =
                findViewById(R.id.transition_views_container);
        final JTCustomSFTextView transitionTextView =
                findViewById(R.id.transition_text_content);


        // Reads extras straight from the launching intent, so the caller is expected to supply
        // them.
        selectedTheatreID  =  (ArrayList<String>)getIntent().getExtras().get("selectedTheatres");
        // An absent list becomes an empty one so the adapter and the later clear() always get a
        // non-null list.
        if(selectedTheatreID==null){
            selectedTheatreID = new ArrayList<>();
        }
        setupActionBar();
        // Name and object ID are copied into plain MetaData rows before the Realm is closed, so
        // the list does not hold managed Theatre objects.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Theatre> theatreList= realm.where(Theatre.class).findAll();
        for (Theatre theatre :theatreList) {
            MetaData temp = new MetaData(theatre.getName(), null, theatre.getObjectID(), false);
            theatreResults.add(temp);
        }
        realm.close();

        recyclerView = findViewById(R.id.theatre_rv);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        chooseTheatreAdapter = new ChooseTheatreAdapter(theatreResults, selectedTheatreID,
                new OnItemCityClickListener() {
                    @Override
                    public void itemsFound(int number) {
                        // A count of zero hides the list and shows the no-results image and
                        // localized message instead.
                        if (number > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            transitionViewsContainer.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            transitionViewsContainer.setVisibility(View.VISIBLE);
                            transitionImage.setBackgroundResource(R.drawable.img_no_search_results);
                            transitionTextView.setText(CyvozoApplication.languageString
                                    .getLangString("NO_SEARCH_RESULTS"));
                        }
                    }
                });

        recyclerView.setAdapter(chooseTheatreAdapter);
        addTextListener();




    }

    /**
     * Must run after chooseTheatreAdapter is assigned, because the query listener calls it on
     * every change.
     */
    public void addTextListener(){
        search.setIconifiedByDefault(false);
        search.setQueryHint(CyvozoApplication.languageString
                .getLangString("ASSISTED_BOOKING_LABEL_THEATRES"));
        TextView searchText = search.findViewById(R.id.search_src_text);
        searchText.setTypeface(UIUtils
                .returnCustomTypeFace(getApplicationContext(),
                        "fonts/Roboto-Regular.ttf"));
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView's default behaviour;
                // filtering happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The query is lowercased before it reaches the adapter's filter.
                chooseTheatreAdapter.filter(s.toString().toLowerCase());
                return false;
            }
        });
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(CyvozoApplication.languageString
                .getLangString("NOTIFY_CHOOSE_THEATRE"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_choose_theatre, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the done item builds a result; other items, including home/up, go to the base
        // class.
        if (id == R.id.menu_done_button) {
            selectTheatres();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void selectTheatres(){
        // Cleared and rebuilt rather than appended to, so deselected theatres drop out and order
        // follows theatreResults; for example, flags true, false, true give the first and third
        // IDs.
        selectedTheatreID.clear();
        for (MetaData theatreResult : theatreResults) {
            if(theatreResult.getSelected()){
                selectedTheatreID.add(theatreResult.getObjectId());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("selectedTheatres",selectedTheatreID);
        // Sets the result before finish() so the caller receives RESULT_OK and the list.
        setResult(RESULT_OK,intent);
        finish();
    }
}
