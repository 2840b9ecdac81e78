/*
 * Sets up an About screen: it installs the fragment's toolbar as the host activity's action bar
 * with an up arrow, then binds the inflated layout and wires tappable rows. Each of those rows
 * opens a fixed web page through one shared helper, which hands a view intent to whatever
 * installed app handles it. One row's arrow is hidden and the title gets a literal string.
 */
package com.prilanix.pdfreader.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.databinding.FragmentAboutBinding
import com.prilanix.pdfreader.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = view.findViewById(R.id.about_toolbar)

        (activity as MainActivity).setSupportActionBar(toolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Binding checks that every required view of the layout is present
        val binding = FragmentAboutBinding.bind(view)

        binding.faqArrow.setOnClickListener {
            openUrl("https://pdfreader.example/faq")
        }

        // The contact row's arrow is hidden and gets no click listener.
        binding.contactDeveloperArrow.visibility = View.GONE

        binding.openSourceArrow.setOnClickListener {
            openUrl("https://source.example/pdf-reader")
        }

        binding.privacyPolicyArrow.setOnClickListener {
            openUrl("https://pdfreader.example/privacy-policy")
        }

        binding.termsOfServiceArrow.setOnClickListener {
            openUrl("https://pdfreader.example/terms-of-service")
        }

        // Nothing else in this file changes this text later.
        binding.aboutTitle.text = "1.3.0"

        binding.externalAppLink.setOnClickListener {
            openUrl("https://partner-one.example/#/dashboard")
        }

        binding.developerCode.setOnClickListener {
            openUrl("https://partner-two.example/#/dashboard")
        }
    }

    private fun openUrl(url: String) {
        // Android resolves ACTION_VIEW on an http(s) URI to a browser or linked app, and
        // startActivity throws ActivityNotFoundException if none exists.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // This flag starts the target activity in its own task rather than stacking it onto this
        // app's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
