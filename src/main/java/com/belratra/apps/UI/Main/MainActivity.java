/*
 * The main screen keeps two tab fragments, home and mall, in one container and swaps them from the
 * bottom bar; the bar's other two entries open separate screens. fragments and tabs share indices,
 * with 0 for home and 1 for mall, so a tab's label and its fragment are looked up by the same
 * number. onCreate shows tab 0 first.
 */
package com.belratra.apps.UI.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.belratra.apps.R;
import com.belratra.apps.UI.Basic.BasicActivity;
import com.belratra.apps.UI.Basic.BasicFragment;
import com.belratra.apps.UI.Main.Home.HomeFragment;
import com.belratra.apps.UI.Main.Home.ShenFenActivity;
import com.belratra.apps.UI.Main.Home.UpdateActivity;
import com.belratra.apps.UI.Main.Publication.PublicationFragment;

/**
 * The start: the home and mall tabs in one container, and the two identity screens, chosen from
 * the bottom bar.
 */
public class MainActivity extends BasicActivity {
    /**
     * Made once with the activity; showTab adds each fragment the first time it is chosen and
     * after that only hides or shows it.
     */
    private final BasicFragment[] fragments = {new HomeFragment(), new PublicationFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_home), findViewById(R.id.tv_mall)};
        for (int id : new int[]{R.id.tv_home, R.id.tv_mall, R.id.tv_shen_fen, R.id.tv_update}) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    /**
     * Shows tab i and hides the other; a tab shown again is told so through reShow.
     */
    private void showTab(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int j = 0; j < fragments.length; j++) {
            // Paints the chosen label in the accent colour and the other black; for example,
            // showTab(1) turns the mall label accent and the home label black.
            tabs[j].setTextColor(getResources().getColor(j == i ? R.color.colorAccent : R.color.black));
            // The isAdded check keeps hide away from a tab that has never been chosen and so is
            // not yet in the container.
            if (j != i && fragments[j].isAdded()) {
                transaction.hide(fragments[j]);
            }
        }
        if (fragments[i].isAdded()) {
            transaction.show(fragments[i]);
            fragments[i].reShow();
        } else {
            transaction.add(R.id.fl_content, fragments[i]);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showTab(0);
                break;
            case R.id.tv_mall:
                showTab(1);
                break;
            case R.id.tv_shen_fen:
                startActivity(new Intent(this, ShenFenActivity.class));
                break;
            case R.id.tv_update:
                startActivity(new Intent(this, UpdateActivity.class));
                break;
        }
    }
}
