/*
 * Exposes card views by position, their count, base elevation and an elevation factor cap.
 */
package com.dalnorel.ui.main.plans;

import androidx.cardview.widget.CardView;

public interface PlansCardAdapter {

    int MAX_ELEVATION_FACTOR = 6;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
