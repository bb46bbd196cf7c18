package `in`.galriza.krishna.ui.home.pp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.galriza.krishna.R
import `in`.galriza.krishna.databinding.DialogFragmentPrivacyPolicyBinding
import `in`.galriza.krishna.utils.customviews.WebViewScrollInterface

/**
 * Shows the privacy policy page where Chrome cannot. Its close button is enabled while the page
 * is scrolled to the bottom.
 */
class PrivacyPolicyDialogFragment : DialogFragment(), WebViewScrollInterface {

    companion object {
        val TAG: String = PrivacyPolicyDialogFragment::class.java.name
    }

    private var binding: DialogFragmentPrivacyPolicyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's theme is not floating, so the page fills the screen.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogFragmentPrivacyPolicyBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_privacy_policy, container, false)
        this.binding = binding
        binding.privacyPolicyWebView.webViewScrollInterface = this
        binding.privacyPolicyWebView.loadUrl(getString(R.string.privacy_policy_url))
        binding.closeAppCompatButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun bottomOfScrollView(truth: Boolean) {
        binding?.closeAppCompatButton?.isEnabled = truth
    }
}
