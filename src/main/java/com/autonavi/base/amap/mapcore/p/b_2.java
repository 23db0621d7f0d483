/*
 * Pooled animation step that adds the delta l to the level read through mapState.c(), keeps the
 * result between 0 and 80, writes it back through f and then calls d(). Instances come from a
 * shared pool through i and are returned to it through j.
 */
package com.autonavi.base.amap.mapcore.p;

import com.autonavi.base.ae.gmap.GLMapState;

import pool.ObjectPool;

public class b_2 extends a_2 {
   private static final ObjectPool<b_2> m = new ObjectPool<>(256);
   public float l = 0.0F;

   public b_2(int id, float delta) {
      super(id);
      this.l = delta;
   }

   public static void h() {
      m.clear();
   }

   public static b_2 i(int id, float delta) {
      b_2 animation = m.acquire();
      if (animation == null) {
         animation = new b_2(id, delta);
      } else {
         animation.d();
      }

      animation.k(id, delta);
      return animation;
   }

   private void k(int id, float delta) {
      this.f(id);
      this.l = delta;
   }

   @Override
   public void e(GLMapState mapState) {
      float level = mapState.c() + this.l;
      // Clamp examples: a level of 30 plus 60 gives 90, which is stored as 80; a drop from 50 by 5
      // gives 45, which the third branch caps at 40.
      if (level < 0.0F) {
         level = 0.0F;
      } else if (level > 80.0F) {
         level = 80.0F;
      } else if (mapState.c() > 40.0F && level > 40.0F && mapState.c() > level) {
         level = 40.0F;
      }

      mapState.f(level);
      mapState.d();
   }

   @Override
   public int a() {
      // 3 is this class's value of a(); c_2, d_2 and e_2 return 0, 2 and 1.
      return 3;
   }

   public void j() {
      m.release(this);
   }
}
