/*
 * Base for sign-in screens that gives each subclass the activity-scoped LoginViewModel and two
 * reactions to it once observing starts. When isLoading becomes true, the soft keyboard is hidden
 * from whichever view holds focus. Separately, loading is handed to a SignInLoadingObserver.
 */
package ir.belvivia.clive.ui.user

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.nav.profile.SignInLoadingObserver
import app.viewmodel.TokenAwareElsazoViewModel
import ir.belvivia.clive.ui.base.BaseFragment
import ir.belvivia.clive.viewmodel.LoginViewModel

abstract class SignInBaseFragment<T : ViewDataBinding, V : TokenAwareElsazoViewModel> : BaseFragment<T, V>() {
    val loginViewModel by activityViewModels<LoginViewModel>()

    val softInputHideObserver = Observer<Boolean> { isLoading ->
        if (isLoading == true) {
            view?.rootView?.findFocus()?.let {
                val inputManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        loginViewModel.isLoading.observe(this, softInputHideObserver)
        loginViewModel.loading.observe(this, loadingObserver3)
    }

    private val loadingObserver3 by lazy { SignInLoadingObserver(this) }

    override fun onViewDestroyed() {

    }

    override fun setupListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs the subclass hook after the base teardown, and here it stays empty unless a
        // subclass overrides it.
        onViewDestroyed()
    }
}
