/*
 * A screen where the user writes a name and a review for the item described by ReviewsParams, then
 * submits it through AddReviewViewModel. The params come from the fragment arguments set by
 * newInstance and are handed to the view model's assisted factory when the view model is first
 * created. onCreate starts collecting the view model's state and events, while onViewCreated fills
 * the header and wires the inputs. A Finish event returns the navigator to its root and shows a
 * thank-you dialog whose OK button fires a rate prompt.
 */
package app.review.add

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.ui.binding.FragmentPostReviewBinding
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.util4.loadImage
import javax.inject.Inject
import kotlinx.coroutines.launch
import calendar2.FragmentActions
import net.bravatec.multiband.R
import app.rateapp.RateListener
import app.rateapp.RatePromptFrequency
import app.reviews.params.ReviewsParams
import ui.toast.CustomSnackbar
import tags.FragmentTags
import app.core.getParcelableCompat
import app.ui.BaseListFragment
import app.core.WindowUtils

@AndroidEntryPoint
class AddReviewFragment :
    BaseListFragment<FragmentPostReviewBinding>(FragmentPostReviewBinding::inflate) {

    /**
     * Read lazily on first use, which is the view model's creation. It throws if the fragment was
     * not built through newInstance, or if the bundle holds no ReviewsParams under ARGS_KEY.
     */
    private val args: ReviewsParams by lazy {
        getParcelableCompat(
            requireArguments(),
            ARGS_KEY,
            ReviewsParams::class.java
        ) ?: throw IllegalArgumentException("Missing reviews params")
    }
    /**
     * The creation callback passes the parsed args into the Hilt assisted factory, so the view
     * model gets them at construction instead of through a setter.
     */
    private val viewModel by viewModels<AddReviewViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<AddReviewViewModel.Factory> { factory ->
            factory.create(args)
        }
    })

    @Inject
    lateinit var dialogHelper: DownloadDialogHelper

    @Inject
    lateinit var behavior: RateListener

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors use the fragment lifecycle with flowWithLifecycle's default STARTED
        // state. Their handlers touch binding, and collection only runs while started, which comes
        // after onViewCreated.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect(::handleState)
        }
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .collect(::handleViewEvent)
        }
    }

    /**
     * The keyboard is hidden while binding.root is still attached, before the superclass pauses.
     */
    override fun onPause() {
        WindowUtils.hideKeyboard(requireContext(), binding.root)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, focus returns to the name field and the keyboard reopens
        // there.
        binding.name.requestFocus()
        WindowUtils.showKeyboard(requireContext(), binding.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set on the whole activity window. The window resizes around the keyboard, so the
        // inputs and the submit button stay visible.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE
        )
        setupViews()
    }

    private fun handleState(state: AddReviewViewModel.State) {
        when (state) {
            AddReviewViewModel.State.Initial -> {
                hideProgress()
            }

            AddReviewViewModel.State.Submitting -> {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    private fun handleViewEvent(event: AddReviewViewModel.Event) {
        when (event) {
            is AddReviewViewModel.Event.Finish -> {
                showThankYou()
            }

            is AddReviewViewModel.Event.InvalidInputError -> {
                CustomSnackbar.showSnackbarRes(R.string.fill_name_and_review, activity)
            }

            is AddReviewViewModel.Event.NetworkError -> dialogHelper.showOfflineNotice(
                parentFragmentManager
            )

            is AddReviewViewModel.Event.UnexpectedError -> {
                hideProgress()
                // Progress is hidden before the dialog, so the spinner from Submitting does not
                // stay behind it.
                dialogHelper.showErrorDialog(
                    parentFragmentManager,
                    getString(R.string.error_adding_review)
                )
            }
        }
    }

    private fun setupViews() {
        binding.header.apply {
            cover.loadImage(args.imageUrl)
            title.text = args.artistName
            subtitle.text = args.info
        }
        // Only the raw input type changes here, not the view's key handling. The IME is told this
        // is plain text, and the editor action listener below handles DONE.
        binding.review.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.name.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    updateSubmitState()
                }
            }
        )
        binding.review.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    updateSubmitState()
                }
            }
        )
        binding.navbar.setBackListener {
            parentFragmentManager.popBackStack()
        }
        binding.submit.setOnClickListener {
            submitReview()
        }
        // DONE submits whether or not the submit button is enabled. Returning true consumes the
        // action, and any other action falls through to the default handling.
        binding.review.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitReview()
                    true
                }

                else -> false
            }
        }
        // Runs once for the starting text, so the button begins disabled when either field is
        // empty.
        updateSubmitState()
    }

    private fun submitReview() {
        WindowUtils.hideKeyboard(requireContext(), binding.root)
        // The text is sent as typed, without trimming. For example, " Ann " reaches the view model
        // with its spaces.
        viewModel.processEvent(
            AddReviewViewModel.Intent.AddReview(
                reviewer = binding.name.text.toString(),
                review = binding.review.text.toString()
            )
        )
    }

    private fun updateSubmitState() {
        // Blank means empty or whitespace only. A name of "Ann" with a review of "   " leaves the
        // button disabled.
        binding.submit.isEnabled =
            !binding.review.text.isNullOrBlank() && !binding.name.text.isNullOrBlank()
    }

    private fun showThankYou() {
        // The back stack is popped to the root first. The dialog is then shown on
        // parentFragmentManager, tagged by its class.
        FragmentActions.withNavigator(this) { popToRoot() }
        ConfirmationDialog.createFullConfirmation(
            getString(R.string.thank_you),
            getString(R.string.review_submitted),
            null,
            getString(R.string.ok),
            { behavior.onRateEvent(RatePromptFrequency.ALWAYS) },
            null,
            false
        ).show(
            parentFragmentManager,
            FragmentTags.tagFor(ConfirmationDialog::class.java)
        )
    }

    companion object {
        /**
         * newInstance and args both use this key, so renaming it in one place alone would make
         * args throw.
         */
        private const val ARGS_KEY = "reviews_params"

        @JvmStatic
        fun newInstance(args: ReviewsParams): AddReviewFragment {
            return AddReviewFragment().apply {
                arguments = bundleOf(ARGS_KEY to args)
            }
        }
    }
}
