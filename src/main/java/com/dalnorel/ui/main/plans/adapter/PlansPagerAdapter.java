/*
 * Pages through plan cards, inflating one card per plan and filling in the prices, the title, the
 * feature list and a popularity badge. It records each live CardView by page position. mViews
 * keeps the same length as the plan list and holds null for pages that are not instantiated, so
 * getCardViewAt returns null for those. The first inflated card fixes the base elevation that
 * later cards use to size their maximum elevation.
 */
package com.dalnorel.ui.main.plans.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dalnorel.R;
import com.dalnorel.model.models.plans.Plan;
import com.dalnorel.ui.main.plans.PlansCardAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PlansPagerAdapter extends PagerAdapter implements PlansCardAdapter {
    private List<Plan> plans;
    /**
     * Prefilled with one null per plan in the constructor so that set(position, ...) works for any
     * page index.
     */
    private List<CardView> mViews = new ArrayList<>();
    /**
     * Stays 0 until the first card is inflated; exposed through getBaseElevation.
     */
    private float mBaseElevation;

    public PlansPagerAdapter(List<Plan> plans) {
        for (int i = 0; i < plans.size(); i++) {
            mViews.add(null);
        }
        this.plans = plans;
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_plan_screen, container, false);

        container.addView(view);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Captured only once, so later pages reuse the first card's elevation.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // The maximum is six times the base; for example, a base of 4 gives a maximum of 24.
        cardView.setMaxCardElevation(mBaseElevation * 6);
        mViews.set(position, cardView);

        TextView textViewMonthPrice = view.findViewById(R.id.textViewMonthPrice);
        TextView textViewYearPrice = view.findViewById(R.id.textViewYearPrice);
        TextView labelPlanTitle = view.findViewById(R.id.labelPlanTitle);
        RecyclerView recyclerViewPlanFeatures = view.findViewById(R.id.recyclerViewPlanFeatures);
        ImageView imageMostPopular = view.findViewById(R.id.imageMostPopular);

        Plan plan = plans.get(position);

        // Only the third page, index 2, shows the most-popular badge, whatever plan is at that
        // position.
        if(position == 2)
            imageMostPopular.setVisibility(View.VISIBLE);
        else
            imageMostPopular.setVisibility(View.GONE);

        // Each price is wrapped in bold tags and parsed as HTML, so the text view shows it in
        // bold.
        textViewMonthPrice.setText(Html.fromHtml("<b>"+ CommonUtils.formatPriceFloat(plan.getPriceMonthly(), context)+"</b>"));
        textViewYearPrice.setText(Html.fromHtml("<b>"+CommonUtils.formatPriceFloat(plan.getPriceAnnually(), context)+"</b>"));
        labelPlanTitle.setText(plan.getPlanName());
        recyclerViewPlanFeatures.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPlanFeatures.setAdapter(new PlanFeaturesAdapter(context, plan.getFeatures()));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getCardViewAt return null for a page that is no longer shown.
        mViews.set(position, null);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
        // keeping the existing views.
        return POSITION_NONE;
    }
}
