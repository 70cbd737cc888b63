/*
 * Shows a dialog that cannot be cancelled, with a fixed retry message, an OK button and a short
 * scale-in animation. The view binding is built lazily by DialogAnimLambda, and onCreateView hands
 * its root to the fragment. onViewCreated then sizes the window, fills in the text, wires the
 * button and starts the animator. onStart attaches a key listener to the dialog.
 */
package app.screens

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ItemRowBinding

class RetryDialog : DialogFragment() {

    /**
     * The cast throws ClassCastException if the result is not an ItemRowBinding.
     */
    val binding by lazy { DialogAnimLambda(this, 1).invoke() as ItemRowBinding }
    private val message: String =
        "Please try again later!"
    @JvmField val callback: (RetryDialog) -> Any? = FragmentDismissLambda.dismissAction
    /**
     * This is lazy, so binding.root is first read in onViewCreated, once the view exists.
     */
    private val rewardAnimator = lazy {
        AnimatorSet().apply {
            // This stretches only the width, from 20% to full size; the height stays as laid out.
            play(ObjectAnimator.ofFloat(binding.root, View.SCALE_X, 0.2f, 1.0f).apply {
                duration = 200
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        /* Force based-dismiss of this retry dialog. */
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        /* Setting the dialog window for LAYOUT WIDTH and HEIGHT screen-occupied. */
        dialog?.window?.let { window ->
            val width: Int
            // From API level R on, the context's display is used. If it is null, the empty metrics
            // give a width of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = requireContext().display?.run {
                    DisplayMetrics().apply { getRealMetrics(this) }
                } ?: DisplayMetrics()
                // For example, a screen 1080 px wide gives a width of 918 px.
                width = (metrics.widthPixels * 0.85f).toInt()
            } else {
                val display = requireContext()
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION") display.defaultDisplay.getMetrics(
                    metrics
                )
                width = (metrics.widthPixels * 0.85f).toInt()
            }
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        /* Setting the dialog message. */
        binding.messageText.text = message
        // The click runs the callback, FragmentDismissLambda, which closes the dialog.
        binding.btnOk.setOnClickListener {
            DialogAnimLambda(this, 2).invoke()
        }
        /* Initiate animator for your view groups elements.*/
        rewardAnimator.value.start()
    }

    /* We need to handle the back key press of user on this dialog fragment. */
    override fun onStart() {
        super.onStart()
        // Set on every start, once the dialog exists, so it replaces any earlier listener.
        dialog?.setOnKeyListener(BackKeyListener(1))
    }
}
