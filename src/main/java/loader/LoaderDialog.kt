package loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.LoaderBindingBase

/**
 * A small modal dialog with a spinner and a message, shown while an ad loads.
 */
class LoaderDialog(private val message: String) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so whoever shows it must dismiss it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoaderBindingBase.inflate(inflater, container, false)
        // The message comes only from the constructor; nothing here reads it from the fragment's
        // arguments.
        binding.loadingMessage.text = message
        return binding.root
    }
}
