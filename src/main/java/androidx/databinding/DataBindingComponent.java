package androidx.databinding;

/**
 * The component that data binding generates for the app: it would hold a getter for each class of
 * instance binding adapters. The app's binding adapters are all static (BindingFunctionsKt), so it
 * has none.
 */
public interface DataBindingComponent {
}
