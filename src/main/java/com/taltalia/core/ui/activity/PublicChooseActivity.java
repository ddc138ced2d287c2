/*
 * Shows the options as a single-choice list and returns the index that was tapped. initView reads
 * the title, the options and the current choice from the intent. setListener finishes the screen
 * with the result on the first tap, so one tap is one answer.
 */
package com.taltalia.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltalia.core.databinding.PublicoActivityPublicChooseBinding;
import com.taltalia.eye.publico.base.SimpleIPresenter;
import com.taltalia.eye.publico.base.TitlebarBaseActivity;

/**
 * Choose one of the given options: intent_title names the choice, intent_items are the options,
 * intent_current_choose the one chosen now. A tap returns RESULT_OK with the option's index as
 * intent_ret_choose.
 */
public class PublicChooseActivity extends TitlebarBaseActivity<PublicoActivityPublicChooseBinding, SimpleIPresenter> {
    /**
     * The keys are public so that the caller builds the launching intent and reads the result with
     * the same names.
     */
    public static final String EXTRA_TITLE = "intent_title";
    public static final String EXTRA_ITEMS = "intent_items";
    public static final String EXTRA_CURRENT = "intent_current_choose";
    public static final String EXTRA_RESULT = "intent_ret_choose";

    @Override
    protected PublicoActivityPublicChooseBinding getViewBinding() {
        return PublicoActivityPublicChooseBinding.inflate(getInflater());
    }

    @Override
    public SimpleIPresenter createPresenter() {
        return SimpleIPresenter.INSTANCE;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getIntent().getStringExtra(EXTRA_TITLE));
        // When intent_items is missing, the list is shown empty instead of failing on a null
        // array.
        String[] items = getIntent().getStringArrayExtra(EXTRA_ITEMS);
        binding.lvItems.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.lvItems.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                items == null ? new String[0] : items));
        // Without intent_current_choose the position is -1, which is no row's position, so no row
        // shows as checked.
        binding.lvItems.setItemChecked(getIntent().getIntExtra(EXTRA_CURRENT, -1), true);
    }

    @Override
    public void setListener() {
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> {
            // The result is the position in the options array as it was given, so the caller looks
            // it up in its own array. Leaving with Back never reaches setResult, so the caller
            // gets RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, position));
            finish();
        });
    }

    @Override
    public void processLogic() {
    }
}
