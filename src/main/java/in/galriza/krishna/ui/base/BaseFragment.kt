/*
 * Empty abstract subclass of Fragment with no behavior of its own.
 */
package `in`.galriza.krishna.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
