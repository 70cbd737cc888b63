package app.screens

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
import app.ui.binding.FooterBinding

class RewardGrantedDialog(
    private val minutes: Long = 0, private val onCountDownTriggerApp: (RewardGrantedDialog) -> Any? = {}
) : DialogFragment() {

    private val binding by lazy { FooterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore), the dialog has lost its caller's
        // minutes and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clearing the window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        /* Force based-dismiss of this reward granted dialog. */
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        /* Setting the dialog window for LAYOUT WIDTH and HEIGHT screen-occupied. */
        dialog?.window?.let { window ->
            val width: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = requireContext().display?.run {
                    DisplayMetrics().apply { getRealMetrics(this) }
                } ?: DisplayMetrics()
                // Width is 85% of the real screen width, for example 1440 px becomes 1224; without
                // a display it falls back to 0.
                width = (metrics.widthPixels * 0.85f).toInt()
            } else {
                val windowManager = requireContext().getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(metrics)
                width = (metrics.widthPixels * 0.85f).toInt()
            }
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /* Setting the dialog content depending with minutes of free point time of the user. */
        binding.messageText.text = "Great! You have got ${minutes}mins More!"
        // The button only runs onCountDownTriggerApp and does not dismiss; the caller must close
        // the dialog.
        binding.btnOk.setOnClickListener { onCountDownTriggerApp(this) }
    }

    /* We need to handle the back key press of user on this dialog fragment. */
    override fun onStart() {
        super.onStart()
        // A back-key press is reported as handled, so together with setCancelable(false) the back
        // key never closes this dialog.
        dialog?.setOnKeyListener(BackKeyListener(0))
    }
}
