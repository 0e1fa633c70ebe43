/*
 * Builds the settings screen: it inflates the layout, checks that each required child view exists,
 * and packs those views into a FragmentSettingsBinding. It then attaches a SettingsClickListener
 * to five rows, each row passing this fragment plus its own index from 0 to 4. It also starts a
 * remote config fetch through the shared ComponentRegistry. The fetch result reaches the fragment
 * only through the callbacks registered on the returned Task.
 */
package com.melvinor.kamuskorea.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.melvinor.kamuskorea.R

import com.google.android.gms.tasks.Task
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

import de.hdodenhof.circleimageview.CircleImageView

import app.ui.SuccessCallback
import app.ui2.RateDialog

import inject.ServiceProvider

import bindings.FragmentSettingsBinding

import java.util.Objects

import components.ComponentRoot

import registry.ComponentRegistry

import config.ConfigComponent

import remote.ConfigFetcher

import views.ViewLookup

import listener.ConfigFailureListener
import listener.ConfigSyncedCallback
import listener.SettingsClickListener

class FragmentSettings : Fragment() {

    /**
     * Set in onCreateView; reading it, views or helper before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootview: FragmentSettingsBinding
    lateinit var views: View
    lateinit var helper: RateDialog
    @JvmField var isPremiumActive: Boolean = false
    @JvmField var isSynced: Boolean = false
    @JvmField var isFontLoaded: Boolean = false

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    val view = inflater.inflate(R.layout.fragment_settings, container, false)

    // every required child view has to be present in the inflated layout
    fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    // Each lookup casts to a nullable type and throws on null, so a missing id fails at once with
    // its full resource name, for example "Missing required view with ID:
    // com.melvinor.kamuskorea:id/card_about". A view of the wrong type throws ClassCastException
    // instead.
    val cardAbout = ViewLookup.findChildViewById(R.id.card_about, view) as MaterialCardView?
        ?: throw missingView(R.id.card_about)
    // The result is discarded, so this lookup only checks that the view is present; the card is
    // not passed to the binding.
    ViewLookup.findChildViewById(R.id.card_settings_app, view) as MaterialCardView?
        ?: throw missingView(R.id.card_settings_app)
    val cardSettingsGeneral = ViewLookup.findChildViewById(R.id.card_settings_general, view) as MaterialCardView?
        ?: throw missingView(R.id.card_settings_general)
    val imgML = ViewLookup.findChildViewById(R.id.imgML, view) as ImageView?
        ?: throw missingView(R.id.imgML)
    val labelApp = ViewLookup.findChildViewById(R.id.label_app, view) as TextView?
        ?: throw missingView(R.id.label_app)
    val labelAppName = ViewLookup.findChildViewById(R.id.label_app_name, view) as TextView?
        ?: throw missingView(R.id.label_app_name)
    val labelGeneral = ViewLookup.findChildViewById(R.id.label_general, view) as TextView?
        ?: throw missingView(R.id.label_general)
    val premiumChip1 = ViewLookup.findChildViewById(R.id.premium_chip_1, view) as Chip?
        ?: throw missingView(R.id.premium_chip_1)
    val profilLabelVersion = ViewLookup.findChildViewById(R.id.profil_label_version, view) as TextView?
        ?: throw missingView(R.id.profil_label_version)
    val profileImage = ViewLookup.findChildViewById(R.id.profile_image, view) as CircleImageView?
        ?: throw missingView(R.id.profile_image)
    val relSettingsExit = ViewLookup.findChildViewById(R.id.rel_settings_exit, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_exit)
    val relSettingsFont = ViewLookup.findChildViewById(R.id.rel_settings_font, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_font)
    val relSettingsOffline = ViewLookup.findChildViewById(R.id.rel_settings_offline, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_offline)
    val relSettingsPremium = ViewLookup.findChildViewById(R.id.rel_settings_premium, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_premium)
    val relSettingsPrivasi = ViewLookup.findChildViewById(R.id.rel_settings_privasi, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_privasi)
    val relSettingsReview = ViewLookup.findChildViewById(R.id.rel_settings_review, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_review)
    val relSettingsShare = ViewLookup.findChildViewById(R.id.rel_settings_Share, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_Share)
    val relSettingsTerm = ViewLookup.findChildViewById(R.id.rel_settings_term, view) as RelativeLayout?
        ?: throw missingView(R.id.rel_settings_term)
    val settingsLabelFont = ViewLookup.findChildViewById(R.id.settings_label_font, view) as TextView?
        ?: throw missingView(R.id.settings_label_font)
    val settingsLabelLogout = ViewLookup.findChildViewById(R.id.settings_label_logout, view) as TextView?
        ?: throw missingView(R.id.settings_label_logout)
    val settingsLabelOffline = ViewLookup.findChildViewById(R.id.settings_label_offline, view) as TextView?
        ?: throw missingView(R.id.settings_label_offline)
    val settingsLabelPremium = ViewLookup.findChildViewById(R.id.settings_label_premium, view) as TextView?
        ?: throw missingView(R.id.settings_label_premium)
    val settingsLabelPrivacy = ViewLookup.findChildViewById(R.id.settings_label_privacy, view) as TextView?
        ?: throw missingView(R.id.settings_label_privacy)
    val settingsLabelReview = ViewLookup.findChildViewById(R.id.settings_label_review, view) as TextView?
        ?: throw missingView(R.id.settings_label_review)
    val settingsLabelShare = ViewLookup.findChildViewById(R.id.settings_label_share, view) as TextView?
        ?: throw missingView(R.id.settings_label_share)
    val settingsLabelTerm = ViewLookup.findChildViewById(R.id.settings_label_term, view) as TextView?
        ?: throw missingView(R.id.settings_label_term)
    val subOfflineData = ViewLookup.findChildViewById(R.id.subOfflineData, view) as TextView?
        ?: throw missingView(R.id.subOfflineData)

    // The layout root must be a ScrollView or this cast throws. The arguments are positional, so
    // their order has to match the binding constructor exactly.
    rootview = FragmentSettingsBinding(
        view as ScrollView, cardAbout, cardSettingsGeneral, imgML, labelApp,
        labelAppName, labelGeneral, premiumChip1, profilLabelVersion, profileImage,
        relSettingsExit, relSettingsFont, relSettingsOffline, relSettingsPremium,
        relSettingsPrivasi, relSettingsReview, relSettingsShare, relSettingsTerm,
        settingsLabelFont, settingsLabelLogout, settingsLabelOffline, settingsLabelPremium, settingsLabelPrivacy,
        settingsLabelReview, settingsLabelShare, settingsLabelTerm, subOfflineData
    )
    // Kept so the same root can be returned at the end of the method.
    views = rootview.root
    // requireActivity throws if the fragment is not attached, which cannot happen during
    // onCreateView.
    helper = RateDialog(requireActivity())

    // tombol download DB Online
    rootview.relSettingsOffline.setOnClickListener(SettingsClickListener(this, 0))

    // tombol privacy Page
    rootview.rlSettingsPrivasi.setOnClickListener(SettingsClickListener(this, 1))

    // tombol term Page
    rootview.rlSettingsTerm.setOnClickListener(SettingsClickListener(this, 2))
    // Overwrites whatever text the layout gives this label with a fixed literal on every view
    // creation.
    rootview.subOfflineData.text = "2.45.2022-11 K"
    // tombol Exit
    rootview.rlSettingsExit.setOnClickListener(SettingsClickListener(this, 3))
    // Index 4 is also passed to ConfigSyncedCallback below; whether the two values relate is
    // decided inside those listener classes.
    rootview.relSettingsShare.setOnClickListener(SettingsClickListener(this, 4))

    // look up the shared component registry and start its task
    val registry = synchronized(ComponentRegistry::class.java) {
        // Runs under the ComponentRegistry class lock. A null or differently typed result fails
        // this non-null cast with an exception.
        ComponentRoot.getInstance().get(ComponentRegistry::class.java) as ComponentRegistry
    }
    // The cast allows null, so a registry without a ConfigComponent provider yields null, and
    // requireNonNull throws NullPointerException before the !! on the next line is reached.
    val firebaseRemoteConfig = registry.providers[ConfigComponent::class.java] as ServiceProvider<*>?
    Objects.requireNonNull(firebaseRemoteConfig)
    // The provider's instance must be a ConfigFetcher; fetch starts the work asynchronously and
    // returns at once with the pending Task.
    val task: Task<*> = (firebaseRemoteConfig!!.get() as ConfigFetcher).fetch()
    // Play Services Task listeners run on the main thread by default and still fire if the task
    // has already finished. The chained callback holds a reference to this fragment, so it can run
    // after the view is gone.
    task.addOnSuccessListener(SuccessCallback(3, ConfigSyncedCallback(this, 4)))
    // Unlike the success path, this listener is given no reference to the fragment, so a failed
    // fetch leaves the fragment's state unchanged.
    task.addOnFailureListener(ConfigFailureListener(19))


    // The view is returned while the fetch may still be running.
    return views
}

}
