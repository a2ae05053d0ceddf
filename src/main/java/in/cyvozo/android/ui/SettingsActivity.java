package in.cyvozo.android.ui;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.language.Lang;

/**
 * Settings, opened from the profile: the language of the app's text, one choice for each language the
 * white-label host serves. A choice is kept at once (LanguageString.setUserLanguage); the screens show their
 * text in it when they next render (LaunchActivity on resume).
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupActionBar();

        RadioGroup languages = findViewById(R.id.language_group);
        String userLanguage = CyvozoApplication.languageString.getUserLanguage().getName();
        for (Lang lang : CyvozoApplication.languageString.getLanguages()) {
            RadioButton button = new RadioButton(this);
            button.setText(lang.getName());
            languages.addView(button);
            button.setChecked(lang.getName().equals(userLanguage));
        }
        languages.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            CyvozoApplication.languageString.setUserLanguage(button.getText().toString());
            setupActionBar();
        });
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(CyvozoApplication.languageString.getLangString("APPS_PROFILE_PAGE_TITLE"));
    }
}
