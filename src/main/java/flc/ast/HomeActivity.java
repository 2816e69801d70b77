/*
 * Hosts the three pages in one container and switches between them with the tabs. initView adds
 * all three fragments in a single transaction, so they live for the whole screen, and initData
 * then shows page type 1. A tab click maps the tab's index to that page's type. showPage shows the
 * page with the matching type, hides the others and marks only its tab selected.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.DecompressFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TextIdentificationFragment;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The main screen: one tab per page, in the order of the pages' types (1 home, 2 text identification,
 * 3 decompress). A tab shows its page and hides the others, so each page hears onHiddenChanged.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private BaseNoModelFragment<?>[] pages;
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // pages and tabs are parallel arrays: index i of one belongs with index i of the other.
        pages = new BaseNoModelFragment<?>[]{new HomeFragment(), new TextIdentificationFragment(), new DecompressFragment()};
        tabs = new TextView[]{mDataBinding.tvTabHome, mDataBinding.tvTabText, mDataBinding.tvTabDecompress};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.flHomeContainer, pages[i]);
            tabs[i].setOnClickListener(this);
        }
        transaction.commit();
    }

    @Override
    public void initData() {
        showPage(1);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                // A tab selects its page by type, not by index, so two pages with the same type
                // would both show.
                showPage(pages[i].getPageType());
            }
        }
    }

    private void showPage(int pageType) {
        // Every show and hide goes in one transaction, so the switch happens in a single step.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            boolean shown = pages[i].getPageType() == pageType;
            tabs[i].setSelected(shown);
            if (shown) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
    }
}
