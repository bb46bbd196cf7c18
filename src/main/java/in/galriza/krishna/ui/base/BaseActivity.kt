/*
 * Empty abstract subclass of AppCompatActivity with no behavior of its own.
 */
package `in`.galriza.krishna.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
