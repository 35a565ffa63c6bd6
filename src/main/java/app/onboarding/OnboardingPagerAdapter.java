/*
 * Supplies the onboarding pages to ViewPager2. The constructor fixes the page order once, from the
 * subscription state and the remote full-screen native setting. createFragment maps a position
 * through that list to a fragment, and getItemCount reports its size of three or four.
 */
package app.onboarding;

import kotlin.collections.CollectionsKt;

import ads3.BaseNativeAdFragment;

import androidx.fragment.app.FragmentActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.intro.IntroAdFragment;

import app.intro.IntroLastPageFragment;

import app.intro.IntroPageFragment;

import kotlin.NoWhenBranchMatchedException;

import pages.PageType;

import ads.nativead.SubscriptionGate;

import app.remoteconfig.FeatureConfig;

import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {

    /**
     * Final and assigned only in the constructor, so a subscription change afterwards does not add
     * or remove the extra page.
     */
    public final List<PageType> pages;

    public OnboardingPagerAdapter(FragmentActivity fa) {
        super(fa);
        // The extra page is only added for users without a subscription when the full-screen native setting is non-zero.
        if (!SubscriptionGate.INSTANCE.hasActiveSubscription() && FeatureConfig.instance.getAbNativeFullScreen() != 0) {
            pages = CollectionsKt.listOf(new PageType[]{
                    PageType.PAGE_1,
                    PageType.PAGE_2,
                    PageType.EXTRA_PAGE,
                    PageType.PAGE_3
            });
        } else {
            pages = CollectionsKt.listOf(new PageType[]{PageType.PAGE_1, PageType.PAGE_2, PageType.PAGE_3});
        }
    }

    @Override
    public BaseNativeAdFragment createFragment(int position) {
        // Example: with the extra page, position 2 gives EXTRA_PAGE and an IntroAdFragment;
        // without it, position 2 gives PAGE_3 and newInstance(2). A position past the end throws
        // from List.get.
        PageType page = pages.get(position);
        BaseNativeAdFragment f;
        switch (page) {
            case PAGE_1:
                f = IntroPageFragment.Companion.newInstance(0);
                break;
            case PAGE_2:
                f = new IntroLastPageFragment();
                break;
            case PAGE_3:
                f = IntroPageFragment.Companion.newInstance(2);
                break;
            case EXTRA_PAGE:
                f = new IntroAdFragment();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return f;
    }

    @Override
    public int getItemCount() { return pages.size(); }
}
