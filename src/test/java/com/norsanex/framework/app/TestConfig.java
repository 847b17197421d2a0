/*
 * Spring test context shared by the app tests: it scans this package for the sample beans, turns
 * on AspectJ proxies and caching, and imports the four logging aspects. The MyBatis chain runs
 * from an H2 database built from test-schema.sql, through a session factory with test-mapper.xml
 * and the framework's type handler packages, to two session templates over the same factory. A
 * ConcurrentMap cache manager and the cacheKeyGenerator bean back the @Cacheable methods of
 * CacheKeyGeneratorTest.
 */
package com.norsanex.framework.app;

import com.norsanex.framework.common.CacheKeyGenerator;
import com.norsanex.framework.common.mybatis.RemarkableSqlSessionTemplate;
import com.norsanex.framework.module.log.APILoggingAspect;
import com.norsanex.framework.module.log.BusinessAPILoggingAspect;
import com.norsanex.framework.module.log.ServiceAPILoggingAspect;
import com.norsanex.framework.module.log.WEBLoggingAspect;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

@Configuration
@ComponentScan
@EnableAspectJAutoProxy
@EnableCaching
@Import({ APILoggingAspect.class, WEBLoggingAspect.class, BusinessAPILoggingAspect.class, ServiceAPILoggingAspect.class })
public class TestConfig {

	@Bean
	public DataSource dataSource() {
		// Each new context gets a fresh in-memory database, and Spring's test context cache reuses
		// it across test classes that share this config.
		return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).addScript("test-schema.sql").build();
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setMapperLocations(new ClassPathResource("test-mapper.xml"));
		// Both packages are scanned, so Money, Point and the enum columns in the tests are
		// converted when written and read.
		factory.setTypeHandlersPackage("com.norsanex.framework.common.mybatis,com.norsanex.framework.common.constants");
		return factory.getObject();
	}

	@Bean
	public RemarkableSqlSessionTemplate baseSqlSession(SqlSessionFactory sqlSessionFactory) {
		return new RemarkableSqlSessionTemplate(sqlSessionFactory);
	}

	// A second template over the same factory; TargetBaseDAO subclasses receive the bean under the
	// name targetSqlSession.
	@Bean
	public RemarkableSqlSessionTemplate targetSqlSession(SqlSessionFactory sqlSessionFactory) {
		return new RemarkableSqlSessionTemplate(sqlSessionFactory);
	}

	@Bean
	public CacheManager cacheManager() {
		// Creates caches on demand, so the "counting" cache needs no declaration.
		return new ConcurrentMapCacheManager();
	}

	@Bean
	public CacheKeyGenerator cacheKeyGenerator() {
		// The bean name cacheKeyGenerator is the name that @Cacheable's keyGenerator attribute
		// refers to.
		return new CacheKeyGenerator();
	}
}
