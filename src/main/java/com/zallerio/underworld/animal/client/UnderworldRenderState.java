package com.zallerio.underworld.animal.client;

/**
 * 客户端渲染状态扩展接口
 * 用于在渲染状态中存储额外的渲染数据，如动物疾病状态
 */
public interface UnderworldRenderState {

  /**
   * 获取动物是否患病的渲染状态
   * 
   * @return 是否患病
   */
  boolean underworld$isDiseased();

  /**
   * 设置动物是否患病的渲染状态
   * 
   * @param diseased 是否患病
   */
  void underworld$setDiseased(boolean diseased);
}
