package bindings

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The views of fragment_settings, in the order FragmentSettings passes them.
 */
class FragmentSettingsBinding(
    val root: ScrollView, val cardAbout: MaterialCardView, val cardSettingsGeneral: MaterialCardView,
    val imgML: ImageView, val labelApp: TextView, val labelAppName: TextView, val labelGeneral: TextView,
    val premiumChip1: Chip, val profilLabelVersion: TextView, val profileImage: CircleImageView,
    val rlSettingsExit: RelativeLayout, val relSettingsFont: RelativeLayout, val relSettingsOffline: RelativeLayout,
    val relSettingsPremium: RelativeLayout, val rlSettingsPrivasi: RelativeLayout, val relSettingsReview: RelativeLayout,
    val relSettingsShare: RelativeLayout, val rlSettingsTerm: RelativeLayout,
    val settingsLabelFont: TextView, val settingsLabelLogout: TextView, val settingsLabelOffline: TextView,
    val settingsLabelPremium: TextView, val settingsLabelPrivacy: TextView, val settingsLabelReview: TextView,
    val settingsLabelShare: TextView, val settingsLabelTerm: TextView, val subOfflineData: TextView
)
