// Stands in for kankan.wheel's OnWheelScrollListener (obfuscated): a() when a scroll starts, b() when it ends.
package kankan.wheel.widget;

public interface c {
    void a();

    void b();
}
