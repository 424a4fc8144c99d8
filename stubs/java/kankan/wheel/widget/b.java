// Stands in for kankan.wheel's OnWheelChangedListener (obfuscated): told the new current item.
package kankan.wheel.widget;

public interface b {
    void a(int current);
}
