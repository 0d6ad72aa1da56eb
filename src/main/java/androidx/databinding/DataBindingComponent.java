package androidx.databinding;

/**
 * Generated per app by the data binding compiler; empty, since every binding adapter here is
 * static.
 */
public interface DataBindingComponent {
}
