// Stand-in for the Badge interface of the BadgeView library (q.rorbin.badgeview), which no
// registry serves. Written from this app's calls (ManagFragment).
package q.rorbin.badgeview;

import android.view.View;

/** A small counter badge drawn over a target view. The setters return the badge for chaining. */
public interface Badge {

    /** Shows the badge over targetView. */
    Badge bindTarget(View targetView);

    /** Corner of the target for the badge, as android.view.Gravity flags. */
    Badge setBadgeGravity(int gravity);

    /** @param isSpValue whether size is in sp (else px) */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Space around the text. @param isDpValue whether padding is in dp (else px) */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    /** Shows this text; null or "" hides the badge. */
    Badge setBadgeText(String badgeText);

    String getBadgeText();

    /** Hides the badge (the same as setBadgeText(null)); animate is not used. */
    void hide(boolean animate);
}
