package com.norsanex.framework.common;

import java.lang.reflect.Constructor;

/**
 * <p>자주 사용되는 클래스의 로드 및 객체화 생성</p>
 *
 */
public abstract class ObjectFactory {

    /**
     * This runs before subclass field initializers, so loadAllClasses must not rely on subclass
     * fields.
     */
    protected ObjectFactory() {
        //모든 클래스 로딩
        this.loadAllClasses();
    }

    /**
     * 클래스 인스턴스 생성
     *
     * @param clazz
     * @return
     */
    protected final Object newInstance(Class clazz) {
        try {
            // The no-arg constructor is used, whatever its access.
            Constructor cn = clazz.getDeclaredConstructor();
            cn.setAccessible(true);
            return cn.newInstance();
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Class를 로드합니다.
     *
     * @param orgClass : Class명
     * @param changeClass : Class명
     * @return
     */
    protected final Class loadClass(String orgClass, String changeClass) {
        Class result = null;

        try {
            // A system property named orgClass overrides changeClass. A missing class yields null.
            result = Class.forName(System.getProperty(orgClass, changeClass));
        } catch ( ClassNotFoundException ex ) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * 필요한 Class 로드 하는 추상 메소드
     */
    protected abstract void loadAllClasses();

}
