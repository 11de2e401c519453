/*
 * Turns a name, an age and seven yes/no answers into a number of years shown in tv_result, all on
 * a single screen. onCreate first requests a full-screen ad and a banner ad. It then binds every
 * view, fills the form with a preset profile and wires the listeners. Each yes/no pair of radio
 * buttons is kept exclusive by its own pair of click listeners, and the calculate button reads the
 * form on every click. The shared Random is reseeded from the name on each click, so identical
 * form contents always yield the same figure.
 */
package com.dorvonor.services.lifedata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * The view fields are bound once in onCreate and read later by the click listeners, so they are
 * assigned before any listener can fire.
 */
public class MainActivity extends AppCompatActivity {
EditText et_name;
    EditText et_age;
    RadioButton rb_male;
    RadioButton rb_female;
    RadioButton rb_smoking_yes;
    RadioButton rb_smoking_no;
    RadioButton rb_drugs_yes;
    RadioButton rb_drugs_no;
    RadioButton rb_alcohol_yes;
    RadioButton rb_alcohol_no;
    RadioButton rb_tabacco_yes;
    RadioButton rb_tabacco_no;
    RadioButton rb_diabetic_yes;
    RadioButton rb_diabetic_no;
    RadioButton rb_bloodpressure_yes;
    RadioButton rb_bloodpressure_no;
    Button b_calculate;
    /**
     * One generator is reused by every calculation; no state carries over between clicks because
     * each click calls setSeed before drawing.
     */
    Random r;
    TextView tv_result;
/**
 * Kept in a field so the AdListener callback can reach the same instance it was attached to.
 */
private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad requests come before the views are bound; loading happens asynchronously and does
        // not hold up the form setup below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The interstitial is shown as soon as it finishes loading, with no user action needed.
        mInterstitialAd.setAdListener(new AdListener()
        {
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });

        // The banner lookup needs the layout inflated by setContentView, so it must stay after
        // that call.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each lookup depends on the matching id in activity_main; findViewById returns null for
        // an id not in the layout, and the later setText or setChecked calls would then throw.
        et_name=findViewById(R.id.et_name);
        et_age=findViewById(R.id.et_age);
        rb_male=findViewById(R.id.rb_male);
        rb_female=findViewById(R.id.rb_female);
        rb_smoking_yes=findViewById(R.id.rb_smoking_yes);
        rb_smoking_no=findViewById(R.id.rb_smoking_no);
        rb_drugs_yes=findViewById(R.id.rb_drugs_yes);
        rb_drugs_no=findViewById(R.id.rb_drugs_no);
        rb_alcohol_yes=findViewById(R.id.rb_alcohol_yes);
        rb_alcohol_no=findViewById(R.id.rb_alcohol_no);
        rb_tabacco_yes=findViewById(R.id.rb_tabacco_yes);
        rb_tabacco_no=findViewById(R.id.rb_tabacco_no);
        rb_diabetic_yes=findViewById(R.id.rb_diabetic_yes);
        rb_diabetic_no=findViewById(R.id.rb_diabetic_no);
        rb_bloodpressure_yes=findViewById(R.id.rb_bloodpressure_yes);
        rb_bloodpressure_no=findViewById(R.id.rb_bloodpressure_no);
        b_calculate=findViewById(R.id.b_calculate);
        tv_result=findViewById(R.id.tv_result);
        r=new Random();

        // Preset profile: age 25, male, and every risk answered yes. Both buttons of each pair are
        // set explicitly, so exactly one of each pair starts checked.
        et_name.setText("Sample User");
        et_age.setText("25");
        rb_male.setChecked(true);
        rb_female.setChecked(false);
        rb_smoking_yes.setChecked(true);
        rb_smoking_no.setChecked(false);
        rb_drugs_yes.setChecked(true);
        rb_drugs_no.setChecked(false);
        rb_alcohol_yes.setChecked(true);
        rb_alcohol_no.setChecked(false);
        rb_tabacco_yes.setChecked(true);
        rb_tabacco_no.setChecked(false);
        rb_diabetic_yes.setChecked(true);
        rb_diabetic_no.setChecked(false);
        rb_bloodpressure_yes.setChecked(true);
        rb_bloodpressure_no.setChecked(false);
        tv_result.setText("");




        // Each listener checks its own button and unchecks its partner. The calculation reads only
        // the yes buttons, plus rb_male for sex, so an answer counts as yes exactly when its yes
        // button is checked.
        rb_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_male.setChecked(true);
                rb_female.setChecked(false);
            }
        });
        rb_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_male.setChecked(false);
                rb_female.setChecked(true);
            }
        });
        rb_smoking_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_smoking_yes.setChecked(true);
                rb_smoking_no.setChecked(false);
            }
        });
        rb_smoking_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_smoking_yes.setChecked(false);
                rb_smoking_no.setChecked(true);
            }
        });
        rb_drugs_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_drugs_yes.setChecked(true);
                rb_drugs_no.setChecked(false);
            }
        });
        rb_drugs_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_drugs_yes.setChecked(false);
                rb_drugs_no.setChecked(true);
            }
        });
        rb_alcohol_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_alcohol_yes.setChecked(true);
                rb_alcohol_no.setChecked(false);
            }
        });
        rb_alcohol_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_alcohol_yes.setChecked(false);
                rb_alcohol_no.setChecked(true);
            }
        });
        rb_tabacco_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_tabacco_yes.setChecked(true);
                rb_tabacco_no.setChecked(false);
            }
        });
        rb_tabacco_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_tabacco_yes.setChecked(false);
                rb_tabacco_no.setChecked(true);
            }
        });
        rb_diabetic_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_diabetic_yes.setChecked(true);
                rb_diabetic_no.setChecked(false);
            }
        });
        rb_diabetic_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_diabetic_yes.setChecked(false);
                rb_diabetic_no.setChecked(true);
            }
        });
        rb_bloodpressure_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_bloodpressure_yes.setChecked(true);
                rb_bloodpressure_no.setChecked(false);
            }
        });
        rb_bloodpressure_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_bloodpressure_yes.setChecked(false);
                rb_bloodpressure_no.setChecked(true);
            }
        });
        // The blink animation is started once here, before the click handler is attached.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        b_calculate.startAnimation(anim);
        // Computes the result from the form as it stands at click time; nothing is cached between
        // clicks.
        b_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=et_name.getText().toString();
                int age,base;
                int value;
                // Both fields must be non-empty; otherwise the click does nothing and the previous
                // result stays on screen.
                if(!et_name.getText().toString().equals("") && !et_age.getText().toString().equals(""))
                {
                    // Only non-empty text reaches here. Text that is not a whole int, such as "2.5"
                    // or a number beyond int range, does nothing, like an empty field.
                    try
                    {
                        age=Integer.parseInt(et_age.getText().toString());
                    }
                    catch(NumberFormatException e)
                    {
                        return;
                    }
                    // Ages below 20, including zero and negatives, are raised to 20. The random
                    // range then starts at 20, and the floor check below uses the raised age.
                    if(age<20)
                    {
                        age=20;
                    }
                    // seeded by the name, so the same name always gives the same result
                    base=name.hashCode();
                    r.setSeed(base);
                    // For an age below 120 the base lies in age..119. nextInt needs a positive
                    // bound, so an age of 120 or more skips the draw and uses the age itself. For
                    // example, age 25 gives 95 possible values, 25 through 119.
                    value=age<120 ? r.nextInt(120-age)+age : age;

                    boolean isMale,isBloodPressure,isSmoking,isDrugs,isAlcohol,isTabacco,isDiabetic;
                    isMale=rb_male.isChecked();
                    isBloodPressure=rb_bloodpressure_yes.isChecked();
                    isSmoking=rb_smoking_yes.isChecked();
                    isDrugs=rb_drugs_yes.isChecked();
                    isAlcohol=rb_alcohol_yes.isChecked();
                    isTabacco=rb_tabacco_yes.isChecked();
                    isDiabetic=rb_diabetic_yes.isChecked();

                    // Seven independent deductions add up to at most 40 years: drugs weighs 10 and
                    // each of the other six weighs 5.
                    if(isMale==true)
                    {
                        value-=5;
                    }
                    if(isSmoking==true)
                    {
                        value-=5;
                    }
                    if(isDrugs==true)
                    {
                        value-=10;
                    }
                    if(isAlcohol==true)
                    {
                        value-=5;
                    }
                    if(isTabacco==true)
                    {
                        value-=5;
                    }
                    if(isBloodPressure==true)
                    {
                        value-=5;
                    }
                    if(isDiabetic==true)
                    {
                        value-=5;
                    }
                    // A result at or below the age becomes age plus 10. With the preset profile at
                    // age 25, any base of 65 or less ends at 35 (65 - 40 = 25, then 25 + 10),
                    // while a base of 119 ends at 79.
                    if(value<=age)
                    {
                        value=age+10;
                    }

                    // Concatenating with an empty string turns the int into its decimal text.
                    tv_result.setText(value+"");
                    // The toast shows only the fixed unit label, not the value.
                    Toast.makeText(MainActivity.this, "Years", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
