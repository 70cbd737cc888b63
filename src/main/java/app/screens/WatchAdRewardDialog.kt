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
import app.ui.binding.InfoRowBinding

class WatchAdRewardDialog(
    private val minutes: Long = 0,
    @JvmField val callback: (WatchAdRewardDialog) -> Any? = {}
) : DialogFragment() {

    val binding by lazy { DescDialogAction(this, 0).invoke() as InfoRowBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore), the dialog has lost its caller's
        // minutes and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own background show in place of the
        // default frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        /* Force based-dismiss of this ad watch dialog */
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
                // Uses 85% of the real screen width, so 1080 px gives 918; a null display leaves
                // widthPixels at 0, giving a width of 0.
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

        /* Setting the dialog content depending with minutes of free point time of the user. */
        binding.messageText.text = "Watch 1 Ad Video to Get More ${minutes}mins Free Time!"
        // The click runs the callback, then dismisses the dialog (DescDialogAction).
        binding.btnOk.setOnClickListener { DescDialogAction(this, 1).invoke() }
    }

    /* We need to handle the back key press of user on this dialog fragment. */
    override fun onStart() {
        super.onStart()
        // Returning true for a back-key press consumes it, so with cancel turned off the back key
        // cannot close this dialog.
        dialog?.setOnKeyListener(BackKeyListener(2))
    }
}
