package com.autonavi.base.amap.mapcore.p;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

/**
 * Base for the pooled map animations. Subclasses read e, f, g, h, i, j in e(GLMapState), and what
 * g and h mean differs from one subclass to another.
 */
public abstract class a_2 extends com.autonavi.base.ae.gmap.a_2 {
   // e, f: view size; g, h: mode flags; i, j: explicit pivot point; k: animation id
   public int e = 0;
   public int f = 0;
   public boolean g = false;
   public boolean h = false;
   public int i;
   public int j;
   private int k = 0;

   /**
    * Only the id is set here. The other fields keep their defaults until the caller assigns them.
    */
   public a_2(int id) {
      this.k = id;
   }

   // Converts a screen point into a newly obtained map point
   protected IPoint b(GLMapState mapState, int x, int y) {
      IPoint obtain = IPoint.a();
      mapState.k(x, y, obtain);
      return obtain;
   }

   public abstract void e(GLMapState state);

   public int c() {
      return this.k;
   }

   @Override
   public abstract int a();

   /**
    * Resets every field, the id included, so a reused pooled instance carries nothing over.
    * Callers must set the id again afterwards.
    */
   public void d() {
      this.e = 0;
      this.f = 0;
      this.k = 0;
      this.g = false;
      this.h = false;
      this.i = 0;
      this.j = 0;
   }

   public void f(int id) {
      this.k = id;
   }

   // Converts a screen point into the given map point
   protected void g(GLMapState mapState, int x, int y, IPoint point) {
      mapState.k(x, y, point);
   }
}
